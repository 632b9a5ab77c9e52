// Stand-in for the document database plugin's error converter: replacement written from its callers.
package common;

import core.ResultHandler;

import java.util.concurrent.ExecutionException;

public final class ErrorReporter {
    /** Sends a failure to Flutter, unwrapped from the ExecutionException a blocking wait adds. */
    public static void report(ResultHandler result, Exception exception) {
        Throwable cause = exception instanceof ExecutionException && exception.getCause() != null ? exception.getCause() : exception;
        result.error(cause);
    }
}
