/*
 * Service command that posts JSON parameters to baseUrl plus /api/match and checks the reply
 * according to kind, an integer fixed at construction. checkError tests the top-level shape of the
 * parsed body, and parseError maps its code field to an exception type.
 * HttpApiRequest.parseResponse calls them in that order. Kinds 0 and 2 require a code field and
 * kind 1 accepts code or config. Any other kind skips the shape check and reports an error only
 * when status_code is present.
 */
package app.liveness;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

import app.facesdk.bridge.RequestJson;
import codes.ApiErrorCode;
import codes.ErrorCode;
import common.ApiResponse;
import face.errors.CodedException;
import face.errors.ParseException2;
import face.errors.QualityException;
import app.net.RequestSender;
import model.ResponseWrapper;
import results.StatusError;

public final class MatchApiRequest extends HttpApiRequest implements CommandProcessor {
    private static final int KIND_FACE_SDK_MANAGER = 0;
    private static final int KIND_LIVENESS = 1;
    public final int kind;

    public MatchApiRequest(String url, RequestJson requestHeaders, RequestSender requestSender, int kind) {
        super(url, requestHeaders, requestSender);
        this.kind = kind;
    }

    @Override
    public ResponseWrapper process(ResponseWrapper request) {
        String params;
        try {
            // If the parameters fail to parse, an error wrapper holding the ParseException2 is
            // returned and no request is sent.
            params = readParams(request);
        } catch (ParseException2 pe) {
            ResponseWrapper exceptionWrapper = new ResponseWrapper(16);
            exceptionWrapper.error = pe;
            return exceptionWrapper;
        }

        String url = this.baseUrl + "/api/match";
        Map headers = Collections.singletonMap("Content-Type", "application/json");
        // sendRequest does not throw for network or parse failures, so they arrive inside the
        // ApiResponse passed to wrapResult. Passing true makes a malformed JSON body give code 1.
        ApiResponse response = this.sendRequest("POST", url, headers, params.getBytes(), true);
        return wrapResult(request, response);
    }

    @Override
    public final Exception parseError(JSONObject response) {
        switch (kind) {
            case KIND_FACE_SDK_MANAGER: {
                CodedException error = null;
                JSONObject responses = response.optJSONObject("results");
                // A missing results object sets UNDEFINED, but a nonzero code below replaces it.
                // With code 0 or absent, that UNDEFINED error or null is returned.
                if (responses == null) {
                    error = new CodedException(ErrorCode.UNDEFINED);
                }

                int code = response.optInt("code");
                if (code != 0) {
                    String msg = response.optString("msg");
                    // An empty msg falls back to the code as text, so code 42 with no msg gives
                    // the message "42".
                    msg = msg.isEmpty() ? String.valueOf(code) : msg;
                    error = new CodedException(ErrorCode.fromCode(code), msg);
                }

                return error;
            }

            case KIND_LIVENESS: {
                int code = response.optInt("code");
                // optInt yields 0 for a missing code, so only a nonzero code produces an error.
                return code != 0 ? new QualityException(ApiErrorCode.fromCode(code)) : null;
            }

            case 2: {
                FaceSdkException error = null;
                // Kind 2 expects results as an array, while kind 0 expects an object.
                if (response.optJSONArray("results") == null) {
                    error = new FaceSdkException(11);
                }

                int code = response.optInt("code");
                // A nonzero code takes precedence over the missing-results error.
                return code != 0 ? new FaceSdkException(mapErrorCode(code)) : error;
            }

            default: {
                StatusError error = null;
                // Any body that contains status_code, whatever its value, gives a StatusError with
                // msg as its text.
                if (response.has("status_code")) {
                    response.optInt("status_code");
                    String msg = response.optString("msg");
                    error = new StatusError(msg);
                }
                return error;
            }
        }
    }

    @Override
    public final ApiException checkError(JSONObject response) {
        ApiException errorResponse = null;
        switch (kind) {
            case KIND_FACE_SDK_MANAGER: {
                if (!response.has("code")) {
                    // Code 7 carries the whole JSON text as its description.
                    errorResponse = new ApiException(7, response.toString());
                }
                return errorResponse;
            }

            case KIND_LIVENESS: {
                if (!(response.has("config") || response.has("code"))) {
                    errorResponse = new ApiException(7, response.toString());
                }
                return errorResponse;
            }

            case 2: {
                if (!response.has("code")) {
                    errorResponse = new ApiException(7, response.toString());
                }
                return errorResponse;
            }

            default: {
                // Other kinds have no shape requirement.
                return null;
            }
        }
    }
}
