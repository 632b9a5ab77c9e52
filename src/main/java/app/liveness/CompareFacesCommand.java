/*
 * Sends a face-comparison request to the native core and turns the reply into an ApiResponse
 * wrapped for the caller. process reads the params, sets running only around the core call, and
 * sorts the reply. A null reply gives code 9, core code 5 gives license code 8, and any other
 * non-zero code gives 9. A zero code has its JSON body checked by parseError.
 */
package app.liveness;

import common.ApiResponse;
import app.face.FaceSdkManager;
import face.errors.ParseException2;
import model.ResponseWrapper;

import org.json.JSONObject;

public final class CompareFacesCommand extends BaseCommand implements CommandProcessor {
    public CompareFacesCommand() {
        super();
    }

    @Override
    public final Exception parseError(JSONObject json) {
        FaceSdkException exception = null;
        // A missing "results" array gives error 11, but a non-zero "code" below replaces it, so
        // {"code": 4} with no results yields mapErrorCode(4).
        if (json.optJSONArray("results") == null) {
            exception = new FaceSdkException(11);
        }

        int code = json.optInt("code");
        if(code != 0)
            exception = new FaceSdkException(mapErrorCode(code));
        return exception;
    }

    @Override
    public final ResponseWrapper process(ResponseWrapper requestWrapper) {
        ApiResponse response = null;
        String params;
        try {
            params = readParams(requestWrapper);
        } catch (ParseException2 e) {
            // If the params cannot be read, the core is never called and a wrapper with 16 carries
            // the parse error.
            ResponseWrapper result = new ResponseWrapper(16);
            result.error = e;
            return result;
        }
        CoreCommand command = CoreCommand.CompareFaces;
        ApiException exception = null;
        running = true;
        // With the core missing, response stays null and the result becomes code 9, "Empty core
        // response object".
        if (!CoreBridge.isCoreMissing()) {
            FaceSdkManager.getInstance().logger.info("Process params: " + params + " for command " + command.name());

            long startTime = System.currentTimeMillis();
            response = CoreBridge.getCore().process(null, command, null, params);

            long time = System.currentTimeMillis() - startTime;
            FaceSdkManager.getInstance().logger.info("Performance: process time " + time + " ms for command " + command.name());
            FaceSdkManager.getInstance().logger.info(String.format("Result: %s", response != null && response.toString().length() > 3000 ? response.toString().substring(0, 3000) : response));
        }
        running = false;

        ApiResponse processedResponse;
        if (response == null) {
            processedResponse = new ApiResponse(null, new ApiException(9, "Empty core response object"));
        } else if (response.code == 5) {
            processedResponse = new ApiResponse(null, new ApiException(8, "something wrong with license"));
        } else if (response.code == 3 || response.code != 0) {
            ApiException e = new ApiException(9, "error code from core: " + response.code + " with response: " + response.value);

            // A non-empty body is still returned next to the error so callers can inspect it.
            if (response.value == null || ((String) response.value).isEmpty()) {
                processedResponse = new ApiResponse(null, e);
            } else {
                processedResponse = new ApiResponse((String) response.value, e);
            }
        } else {
            if (response.value != null && !((String) response.value).isEmpty()) {
                JSONObject json = null;
                try {
                    json = new JSONObject((String) response.value);
                } catch (Exception e) {
                    FaceSdkManager.getInstance().logger.error(e);
                    exception = new ApiException(1, e.getMessage());
                }
                if (json != null) {
                    Exception error = parseError(json);
                    if (error != null) {
                        exception = new ApiException(2, error.getMessage());
                        exception.cause = error;
                    }
                }
            } else {
                exception = new ApiException(3, "Empty core response");
            }

            // The raw body is kept even when an exception was set.
            processedResponse = new ApiResponse((String) response.value, exception);
        }

        return wrapResult(requestWrapper, processedResponse);
    }
}
