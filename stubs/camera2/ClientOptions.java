// Stand-in for the barcode-scanning library's scanner options as the telemetry event carries them (marker type).
package camera2;

public interface ClientOptions {
}
