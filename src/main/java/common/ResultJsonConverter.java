package common;

import android.graphics.Bitmap;
import android.util.Base64;

import capture.CaptureResult2;

import face.errors.FaceError;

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
     * {code, message}, the code being the error enum's ordinal (-1 when the error has none), or
     * null for no error.
     */
    public static JSONObject errorToJson(Exception error) {
        if (error == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("code", error instanceof FaceError ? ((FaceError) error).code.ordinal() : -1);
            json.put("message", error.getMessage());
        } catch (JSONException ignored) {
            // constant keys and plain values: put does not fail
        }
        return json;
    }

    /**
     * A capture response: {image: {imageType, image (Base64 JPEG)}, error}.
     */
    public static JSONObject captureToJson(CaptureResult2 response) {
        JSONObject json = new JSONObject();
        try {
            CaptureResult2 image = (CaptureResult2) response.payload;
            if (image != null && image.bitmap != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                image.bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                JSONObject imageJson = new JSONObject();
                imageJson.put("imageType", image.captureType.ordinal());
                imageJson.put("image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
                json.put("image", imageJson);
            }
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
            json.put("error", errorToJson(response.error));
            String reply = (String) response.first;
            JSONArray results = new JSONArray();
            if (reply != null && !reply.isEmpty()) {
                JSONArray given = new JSONObject(reply).optJSONArray("results");
                results = given == null ? results : given;
            }
            json.put("results", results);
        } catch (JSONException e) {
            // an unreadable reply is sent with its error and no results
        }
        return json;
    }

    /**
     * A liveness response: {liveness, tag, transactionId, error}.
     */
    public static JSONObject contentToJson(ContentValuesBuilder response) {
        JSONObject json = new JSONObject();
        try {
            json.put("liveness", response.status == null ? null : ((Enum<?>) response.status).name());
            json.put("tag", response.tag);
            json.put("transactionId", response.transactionId);
            json.put("error", errorToJson(response.error));
        } catch (JSONException ignored) {
            // constant keys and plain values: put does not fail
        }
        return json;
    }
}
