// Stand-in for the barcode-scanning library's telemetry client type: replacement written from its callers.
package camera2;

public enum ClientType {
    TYPE_THICK,
    TYPE_THIN
}
