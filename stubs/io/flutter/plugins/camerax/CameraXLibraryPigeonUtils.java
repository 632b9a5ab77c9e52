// Stand-in for the camera plugin's pigeon wrapResult and wrapError: replacement written from its callers.
package io.flutter.plugins.camerax;

import android.util.Log;

import io.flutter.plugins.googlemaps.FlutterError;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CameraXLibraryPigeonUtils {
    private CameraXLibraryPigeonUtils() {
    }

    /** A success reply: the one-element list holding the value. */
    public static List<Object> wrapResult(Object result) {
        return Collections.singletonList(result);
    }

    /** An error reply: code, message and details; a FlutterError keeps its own three. */
    public static List<Object> wrapError(Throwable exception) {
        if (exception instanceof FlutterError) {
            FlutterError error = (FlutterError) exception;
            return Arrays.asList(error.code, error.getMessage(), error.details);
        }
        return Arrays.asList(exception.getClass().getSimpleName(), exception.toString(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    }
}
