// Stand-in for the barcode-scanning library's telemetry options record: replacement written from its callers.
package camera2;

public final class OptionsHolder {
    public final Object options;

    public OptionsHolder(Object options) {
        this.options = options;
    }
}
