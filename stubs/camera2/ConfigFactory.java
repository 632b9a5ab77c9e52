// Stand-in for the barcode-scanning library's telemetry event factory, under the name the files use.
package camera2;

public interface ConfigFactory {
    ApiResponse createVideoConfig();
}
