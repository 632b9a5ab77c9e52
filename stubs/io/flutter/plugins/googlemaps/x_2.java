// Stand-in for the maps plugin's FlutterError (code, message, details), under the optimiser's name.
package io.flutter.plugins.googlemaps;

public final class x_2 extends RuntimeException {
    public final String code;
    public final Object details;

    public x_2(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
