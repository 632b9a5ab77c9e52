package common;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Base64;

import app.liveness.ApiException;

import capture.CaptureResult2;

import detection.FaceAttribute;
import detection.FaceDetection;
import detection.QualityEntry;

import face.errors.CodedException;
import face.errors.FaceError;
import face.errors.FacerException;
import face.errors.ParseException2;
import face.errors.QualityException;

import java.io.ByteArrayOutputStream;

import model.ResponseWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import results.ContentValuesBuilder;

/**
 * The JSON the plugin layer sends back to Dart for each kind of result.
 */
public final class ResultJsonConverter {
    private ResultJsonConverter() {
    }

    /**
     * {code, message}, or null for no error. The code is the one the SDK's error holds: its
     * enum's ordinal, the liveness exception's number, and for an ApiException its cause's code,
     * else its own; -1 for an error that holds none. An empty message is taken from the cause.
     */
    public static JSONObject errorToJson(Exception error) {
        if (error == null) {
            return null;
        }
        // ApiException and FacerException keep their own cause field; other errors use getCause.
        Throwable cause = error instanceof ApiException ? ((ApiException) error).cause
                : error instanceof FacerException ? ((FacerException) error).cause : error.getCause();
        String message = error.getMessage();
        if ((message == null || message.isEmpty()) && cause != null) {
            message = cause.getMessage();
        }
        JSONObject json = new JSONObject();
        try {
            Integer code = codeOf(error);
            // Falls back to -1 when codeOf finds no code.
            json.put("code", code == null ? -1 : code);
            // With org.json, putting a null message removes the key, so a null message is absent
            // from the JSON rather than null.
            json.put("message", message);
        } catch (JSONException ignored) {
            // constant keys and plain values: put does not fail
        }
        return json;
    }

    /**
     * The checks run in order and the first match wins. Enum-based codes are ordinals, so
     * reordering those enums changes the numbers sent.
     */
    private static Integer codeOf(Throwable error) {
        if (error instanceof FaceError) {
            return ((FaceError) error).code.ordinal();
        } else if (error instanceof FacerException) {
            return ((FacerException) error).error.ordinal();
        } else if (error instanceof face.errors.FaceSdkException) {
            return ((face.errors.FaceSdkException) error).error.ordinal();
        } else if (error instanceof app.liveness.FaceSdkException) {
            // This exception holds its number directly, not an enum ordinal.
            return ((app.liveness.FaceSdkException) error).errorCode;
        } else if (error instanceof CodedException) {
            return ((CodedException) error).error.ordinal();
        } else if (error instanceof ParseException2) {
            return ((ParseException2) error).error.ordinal();
        } else if (error instanceof QualityException) {
            return ((QualityException) error).error.ordinal();
        } else if (error instanceof ApiException) {
            // Recurses into the cause. An ApiException wrapping a FacerException reports the
            // FacerException's ordinal. A null cause yields null, so the exception's own code is
            // used.
            Integer causeCode = codeOf(((ApiException) error).cause);
            return causeCode != null ? causeCode : ((ApiException) error).code;
        }
        return null;
    }

    /**
     * A capture response: {image: {imageType, image (Base64 JPEG)}, error}.
     */
    public static JSONObject captureToJson(CaptureResult2 response) {
        JSONObject json = new JSONObject();
        try {
            // The image is the response's payload, not the response itself.
            CaptureResult2 image = (CaptureResult2) response.payload;
            // The "image" key is left out when there is no payload or no bitmap.
            if (image != null && image.bitmap != null) {
                JSONObject imageJson = new JSONObject();
                // Sent as an ordinal, so the enum order is part of the reply.
                imageJson.put("imageType", image.captureType.ordinal());
                imageJson.put("image", imageToBase64(image.bitmap));
                json.put("image", imageJson);
            }
            // A null error removes the key, so a successful capture has no "error" key.
            json.put("error", errorToJson(response.error));
        } catch (JSONException ignored) {
            // constant keys and plain values: put does not fail
        }
        return json;
    }

    /**
     * A match response: {results, error}, the results as the core or the service gave them.
     */
    public static JSONObject responseToJson(ResponseWrapper response) {
        JSONObject json = new JSONObject();
        try {
            // Put before the reply is parsed, so an unreadable reply still carries its error.
            json.put("error", errorToJson(response.error));
            String reply = (String) response.first;
            JSONArray results = new JSONArray();
            // A null or empty reply gives an empty results array.
            if (reply != null && !reply.isEmpty()) {
                // A reply without a "results" array also gives an empty array.
                JSONArray given = new JSONObject(reply).optJSONArray("results");
                results = given == null ? results : given;
            }
            json.put("results", results);
        } catch (JSONException e) {
            // an unreadable reply is sent with its error and no results
        }
        return json;
    }

    /** A bitmap as the answers carry it: a JPEG, Base64. */
    private static String imageToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Always JPEG at quality 95, whatever the bitmap's source format.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        // NO_WRAP keeps line breaks out of the Base64 string.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * A liveness response: {liveness, tag, transactionId, count (the service's code), images
     * (Base64 JPEGs), error}.
     */
    public static JSONObject contentToJson(ContentValuesBuilder response) {
        JSONObject json = new JSONObject();
        try {
            // The status must be an enum; it is sent by name, and a null status removes the key.
            json.put("liveness", response.status == null ? null : ((Enum<?>) response.status).name());
            json.put("tag", response.tag);
            json.put("transactionId", response.transactionId);
            json.put("count", response.count);
            JSONArray images = new JSONArray();
            // A null image array gives an empty list.
            for (Bitmap image : response.images == null ? new Bitmap[0] : response.images) {
                // JSONObject.NULL keeps a slot for a missing image, so indexes match the source
                // array.
                images.put(image == null ? JSONObject.NULL : imageToBase64(image));
            }
            json.put("images", images);
            json.put("error", errorToJson(response.error));
        } catch (JSONException ignored) {
            // constant keys and plain values: put does not fail
        }
        return json;
    }

    /**
     * One detected face: {quality: [{groupId, name, status, range, value}], attributes: [{name,
     * value, range, confidence}], landmarks: [[x, y]], crop, roi and originalRect as [x, y, width,
     * height]}; null for no face.
     */
    public static JSONObject detectionToJson(FaceDetection detection) {
        if (detection == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            JSONArray quality = new JSONArray();
            // Raw list: each element must be a QualityEntry, or the cast throws
            // ClassCastException.
            for (Object item : detection.quality) {
                QualityEntry entry = (QualityEntry) item;
                // The status is sent as an ordinal, so reordering QualityResultStatus changes the
                // reply.
                quality.put(new JSONObject().put("groupId", entry.group.id).put("name", entry.name)
                        .put("status", entry.status.ordinal()).put("range", rangeToJson(entry.range))
                        .put("value", Double.isNaN(entry.value) ? null : entry.value));
            }
            json.put("quality", quality);
            JSONArray attributes = new JSONArray();
            // Each element must be a FaceAttribute, or the cast throws ClassCastException.
            for (Object item : detection.attributes) {
                FaceAttribute attribute = (FaceAttribute) item;
                attributes.put(new JSONObject().put("name", attribute.name.name).put("value", attribute.value)
                        .put("range", rangeToJson(attribute.range))
                        .put("confidence", Double.isNaN(attribute.confidence) ? null : attribute.confidence));
            }
            json.put("attributes", attributes);
            // Each landmark must be an android.graphics.Point.
            json.put("landmarks", pointsToJson(detection.landmarks));
            // A null crop removes the key.
            json.put("crop", detection.crop);
            json.put("roi", rectToJson(detection.roi));
            json.put("originalRect", rectToJson(detection.originalRect));
        } catch (JSONException ignored) {
            // plain values only: put does not fail
        }
        return json;
    }

    /**
     * A null range returns null, which drops the "range" key from its entry.
     */
    private static JSONArray rangeToJson(CaptureResult2 range) throws JSONException {
        if (range == null) {
            return null;
        }
        JSONArray values = new JSONArray();
        for (double value : range.values) {
            values.put(value);
        }
        return values;
    }

    /** Points as [[x, y], ...]. */
    public static JSONArray pointsToJson(Iterable<?> points) {
        JSONArray json = new JSONArray();
        for (Object item : points) {
            // A null list throws NullPointerException, and a non-Point element throws
            // ClassCastException.
            Point point = (Point) item;
            json.put(new JSONArray().put(point.x).put(point.y));
        }
        return json;
    }

    /** A rect as [x, y, width, height], or null. */
    public static JSONArray rectToJson(Rect rect) {
        // Width and height are computed from the edges. For example, Rect(10, 20, 110, 220) gives
        // [10, 20, 100, 200].
        return rect == null ? null : new JSONArray().put(rect.left).put(rect.top).put(rect.width()).put(rect.height());
    }
}
