package app.liveness;

import app.status.ErrorCode;
import common.ApiResponse;
import face.errors.ParseException2;
import model.ResponseWrapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the commands the local core runs: reads a request's params, maps the core's codes and
 * wraps the core's answer as a result.
 */
public abstract class BaseCommand {
    /**
     * The core's result codes (0..8) as 1-based statuses.
     */
    public static final int[] codeMap = {1, 2, 3, 4, 5, 6, 7, 8, 9};

    public volatile boolean running;

    public abstract Exception parseError(JSONObject json);

    /**
     * A core error code (a codes.ErrorCode code) as the SDK's error number; 0 when unknown.
     */
    public final int mapErrorCode(int code) {
        // The table is indexed by the enum's ordinal, so order matters. Code 4 reads slot 3
        // (FACER_IS_NOT_INITIALIZED), and any unlisted code reads slot 0.
        return ErrorCodeMap.coreErrorCodeMap[codes.ErrorCode.fromCode(code).ordinal()];
    }

    public final String readParams(ResponseWrapper request) throws ParseException2 {
        try {
            // A null first becomes the text "null", which is not an object and fails. A readable
            // one comes back re-serialised as compact JSON.
            return new JSONObject(String.valueOf(request.first)).toString();
        } catch (JSONException e) {
            throw new ParseException2(ErrorCode.PROCESSING_FAILED, e);
        }
    }

    public final ResponseWrapper wrapResult(ResponseWrapper request, ApiResponse response) {
        // Kind 16, holding only the core's value and error.
        ResponseWrapper result = new ResponseWrapper(16);
        result.first = response.value;
        result.error = response.error;
        return result;
    }
}
