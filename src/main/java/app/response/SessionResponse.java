package app.response;

import codes.LivenessErrorCode;

import face.errors.FaceError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The liveness service's answer to a session start: its JSON, the session (transaction) id, the
 * tag the session was started with, and the name the session's video is uploaded under; or, for
 * a failed start (kind 4), the error.
 */
public final class SessionResponse {
    public final int kind;
    public String json;
    public String sessionId;
    public String tag;
    public String videoFileName;
    public Exception error;

    public SessionResponse(int kind) {
        this.kind = kind;
    }

    /**
     * A start answer read from its JSON; unreadable JSON gives an API_CALL_FAILED error.
     */
    public static SessionResponse fromJson(String json) {
        // Kind 0 here, so callers see a failure only through error. The raw json is kept even when
        // it is unreadable.
        SessionResponse response = new SessionResponse(0);
        response.json = json;
        try {
            JSONObject start = new JSONObject(json);
            // Missing keys give null rather than an empty string.
            response.sessionId = start.optString("transactionId", null);
            response.tag = start.optString("tag", null);
            response.videoFileName = start.optString("videoFileName", null);
        } catch (JSONException | NullPointerException e) {
            response.error = new FaceError(LivenessErrorCode.API_CALL_FAILED, "Unreadable liveness start response: " + json);
        }
        return response;
    }
}
