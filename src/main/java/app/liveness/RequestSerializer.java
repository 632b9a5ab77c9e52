package app.liveness;

import codes.FacerErrorCode;

import face.errors.FacerException;

import model.ResponseWrapper;

import org.json.JSONException;
import org.json.JSONObject;

/** The body of a detect request: the request's JSON, checked to be a JSON object. */
public final class RequestSerializer {
    private RequestSerializer() {
    }

    public static String serialize(ResponseWrapper request) throws FacerException {
        try {
            // A null first becomes the text "null" and is rejected. The parser's message travels
            // with the error code.
            return new JSONObject(String.valueOf(request.first)).toString();
        } catch (JSONException e) {
            throw new FacerException(FacerErrorCode.FACER_COMMAND_PARAMS_READ_ERROR, e.getMessage());
        }
    }
}
