package results;

import java.util.ArrayList;

import org.json.JSONObject;

import types.LivenessStatus;

/**
 * A face service result. Kind 23: a detect-faces result (scenario, detections, error); kind 15: a
 * liveness check's result (status, the service's code, error).
 */
public final class FaceResult {
    public final int kind;
    public String scenario;
    public ArrayList detections;
    public Exception error;
    public LivenessStatus status;
    public Integer code;

    public FaceResult(int kind) {
        this.kind = kind;
    }

    public FaceResult(String scenario, ArrayList detections, Exception error, int kind) {
        this(kind);
        this.scenario = scenario;
        this.detections = detections;
        this.error = error;
    }

    /**
     * A liveness result from the service's JSON: {code, status (a LivenessStatus ordinal)}.
     */
    public static FaceResult fromJson(JSONObject json) {
        FaceResult result = new FaceResult(15);
        // A missing code reads as 0.
        result.code = json.optInt("code");
        // A missing or non-numeric status falls back to UNKNOWN's ordinal.
        int status = json.optInt("status", LivenessStatus.UNKNOWN.ordinal());
        LivenessStatus[] statuses = LivenessStatus.values();
        // An ordinal out of range, e.g. -1 or 2, also gives UNKNOWN instead of throwing.
        result.status = status >= 0 && status < statuses.length ? statuses[status] : LivenessStatus.UNKNOWN;
        return result;
    }
}
