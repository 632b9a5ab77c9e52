// Stand-in for the barcode-scanning API's Barcode.CalendarDateTime, built from its raw value: replacement written from its callers.
package sentinel;

public final class SentinelValue {
    public final Object value;
    public final int kind;

    public SentinelValue(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
