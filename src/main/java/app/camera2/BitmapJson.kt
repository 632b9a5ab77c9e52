/*
 * Converts between Base64 text and bitmaps, and turns nested HashMap and ArrayList trees into
 * org.json objects and arrays. decodeBitmap strips an optional data URI prefix through
 * decodeBase64, decodes at RGB_565 and shrinks large results; encodeBitmap goes the other way
 * through JPEG. toJsonObject and toJsonArray call each other for nested maps and lists, and
 * mapToJsonArray converts each element through a ValueMapper.
 */
package app.camera2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.facesdk.bridge.FacesCallback
import app.session.SessionWrapper
import org.json.JSONArray
import org.json.JSONObject
import mapping.ValueMapper
import java.io.ByteArrayOutputStream

fun decodeBitmap(base64: String?): Bitmap? {
    if (base64 == null) {
        return null
    } else {
        val bytes = decodeBase64(base64)!!
        val options = BitmapFactory.Options()
        // RGB_565 uses two bytes per pixel, so getByteCount below is width × height × 2.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        // Bytes that are no image decode to null, which is returned as is.
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options) ?: return null
        // Both sizeFactor and its square root truncate. For example, 4000×3000 is 24,000,000
        // bytes, so sizeFactor = 4 and the root is 2, giving 2000×1500 at 6,000,000 bytes.
        val sizeFactor = bitmap.getByteCount() / 5000000
        // Downscale large images so their pixel data stays near 5 MB.
        if (bitmap.getByteCount() > 5000000) {
            // Filtering is off, so scaling picks nearest pixels; the aspect ratio holds because
            // both sides divide by the same root.
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                bitmap.getWidth() / Math.sqrt(sizeFactor.toDouble()).toInt(),
                bitmap.getHeight() / Math.sqrt(sizeFactor.toDouble()).toInt(),
                false
            )
        }

        return bitmap
    }
}

fun decodeBase64(base64: String?): ByteArray? {
    return if (base64 != null) {
        // A data URI carries the payload after the first comma.
        val decoded = if (base64.startsWith("data:")) base64.substringAfter(',') else base64
        Base64.decode(decoded, Base64.NO_WRAP)
    } else {
        null
    }
}

fun toJsonArray(tree: ArrayList<*>?): JSONArray? {
    var array: JSONArray?

    if (tree == null) {
        array = null
    } else {
        array = JSONArray()
        val cnt = tree.size
        for (i in 0..<cnt) {
            // Only the exact HashMap and ArrayList classes are converted recursively; any other
            // value, including other map or list classes, is put as is.
            if (tree[i]!!::class.java == HashMap::class.java) {
                array.put(toJsonObject(tree[i] as HashMap<*, *>))
            } else if (tree[i]!!::class.java == ArrayList::class.java) {
                array.put(toJsonArray(tree[i] as ArrayList<*>))
            } else {
                array.put(tree[i])
            }
        }
    }

    return array
}

fun wrapCallback(callback: SessionWrapper, mapper: ValueMapper?): FacesCallback {
    // The two wrappers differ only in the third FacesCallback argument, 0 here and 1 in
    // wrapCallbackAlt, and in whether callback may be null.
    return FacesCallback(callback, mapper, 0)
}

fun wrapCallbackAlt(callback: SessionWrapper?, mapper: ValueMapper?): FacesCallback {
    return FacesCallback(callback, mapper, 1)
}

fun forEachKey(json: JSONObject, action: (String, Any) -> Unit) {
    val keys = json.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // Keys come from the object's own iterator, so get finds each one.
        action(key, json.get(key))
    }
}

fun encodeBitmap(bitmap: Bitmap?): String? {
    if (bitmap == null) {
        return null
    } else {
        val outputStream: ByteArrayOutputStream = ByteArrayOutputStream()
        // JPEG keeps no alpha channel, and quality 100 still compresses lossily.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val byteArray: ByteArray = outputStream.toByteArray()
        // NO_WRAP: the output has no line breaks.
        return Base64.encodeToString(byteArray, Base64.NO_WRAP)
    }
}

fun mapToJsonArray(list: MutableList<*>?, mapper: ValueMapper): JSONArray? {
    if (list == null) {
        return null
    } else {
        val array = JSONArray()
        val iterator = list.iterator()

        while (iterator.hasNext()) {
            val element = iterator.next()
            // Null elements are skipped, so the array can be shorter than the list.
            if (element != null) {
                array.put(mapper.map(element))
            }
        }

        return array
    }
}

fun toJsonObject(map: HashMap<*, *>?): JSONObject? {
    var json: JSONObject?

    if (map == null) {
        json = null
    } else {
        json = JSONObject()
        for ((key, value) in map) {
            // Keys are cast to String, so a map with other key types throws ClassCastException.
            if (value!!::class.java == HashMap::class.java) {
                json.put(key as String, toJsonObject(value as HashMap<*, *>))
            } else if (value::class.java == ArrayList::class.java) {
                json.put(key as String, toJsonArray(value as ArrayList<*>))
            } else {
                json.put(key as String, value)
            }
        }
    }

    return json
}
