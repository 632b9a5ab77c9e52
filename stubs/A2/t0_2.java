// Stand-in for the camera plugin's pigeon wrapError, under the optimiser's name: replacement written from its callers.
package A2;

import android.util.Log;

import io.flutter.plugins.googlemaps.FlutterError;

import java.util.Arrays;
import java.util.List;

public final class t0_2 {
    private t0_2() {
    }

    /** An error reply: code, message and details; a FlutterError keeps its own three. */
    public static List<Object> a(Throwable exception) {
        if (exception instanceof FlutterError) {
            FlutterError error = (FlutterError) exception;
            return Arrays.asList(error.code, error.getMessage(), error.details);
        }
        return Arrays.asList(exception.getClass().getSimpleName(), exception.toString(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    }
}
