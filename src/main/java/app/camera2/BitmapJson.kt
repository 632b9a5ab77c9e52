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

fun decodeBitmap(s: String?): Bitmap? {
    if (s == null) {
        return null
    } else {
        // A non-null input always yields bytes; bad Base64 throws inside decodeBase64.
        val bs = decodeBase64(s)!!
        val options = BitmapFactory.Options()
        // RGB_565 stores two bytes per pixel, half the size of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        // Bytes that are no image decode to null, which is returned as is.
        var bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.size, options) ?: return null
        // Both i and its square root truncate. For example, 4000×3000 is 24,000,000 bytes, so i =
        // 4 and the root is 2, giving 2000×1500 at 6,000,000 bytes.
        val i = bitmap.getByteCount() / 5000000
        // Downscale large images so their pixel data stays near 5 MB.
        if (bitmap.getByteCount() > 5000000) {
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                bitmap.getWidth() / Math.sqrt(i.toDouble()).toInt(),
                bitmap.getHeight() / Math.sqrt(i.toDouble()).toInt(),
                false
            )
        }

        return bitmap
    }
}

fun decodeBase64(s: String?): ByteArray? {
    return if (s != null) {
        // A data URI carries the payload after the first comma.
        val decoded = if (s.startsWith("data:")) s.substringAfter(',') else s
        Base64.decode(decoded, 2)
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
            // Only the exact HashMap and ArrayList classes recurse; subclasses are put as they
            // are, and a null element throws.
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

fun wrapCallback(callback: SessionWrapper, g: ValueMapper?): FacesCallback {
    return FacesCallback(callback, g, 0)
}

fun wrapCallbackAlt(c: SessionWrapper?, g: ValueMapper?): FacesCallback {
    return FacesCallback(c, g, 1)
}

fun forEachKey(obj: JSONObject, p: (String, Any) -> Unit) {
    val it = obj.keys()
    while (it.hasNext()) {
        val k = it.next()
        p(k, obj.get(k))
    }
}

fun encodeBitmap(bitmap: Bitmap?): String? {
    if (bitmap == null) {
        return null
    } else {
        val outputStream: ByteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val byteArray: ByteArray = outputStream.toByteArray()
        // Flag 2 is NO_WRAP, so the output has no line breaks.
        return Base64.encodeToString(byteArray, 2)
    }
}

fun mapToJsonArray(l: MutableList<*>?, g: ValueMapper): JSONArray? {
    if (l == null) {
        return null
    } else {
        val a = JSONArray()
        val iterator = l.iterator()

        while (iterator.hasNext()) {
            val it = iterator.next()
            if (it != null) {
                // Null elements are skipped, so the array can be shorter than the list.
                a.put(g.map(it))
            }
        }

        return a
    }
}

fun toJsonObject(map: HashMap<*, *>?): JSONObject? {
    var obj: JSONObject?

    if (map == null) {
        obj = null
    } else {
        obj = JSONObject()
        for ((k, value) in map) {
            // Keys must be Strings, and a null value throws here.
            if (value!!::class.java == HashMap::class.java) {
                obj.put(k as String, toJsonObject(value as HashMap<*, *>))
            } else if (value::class.java == ArrayList::class.java) {
                obj.put(k as String, toJsonArray(value as ArrayList<*>))
            } else {
                obj.put(k as String, value)
            }
        }
    }

    return obj
}
