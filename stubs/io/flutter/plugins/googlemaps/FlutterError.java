// Stand-in for the maps plugin's FlutterError (code, message, details).
package io.flutter.plugins.googlemaps;

public final class FlutterError extends RuntimeException {
    public final String code;
    public final Object details;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
