// Stand-in for the barcode-scanning API's merged value records (kind 12 calendar event, 13 contact info, 14 person name): replacement written from its callers.
package widget;

public final class DataRecord {
    public final Object[] values;
    public final int kind;

    public DataRecord(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.values = new Object[] {a, b, c, d, e, f, g};
        this.kind = kind;
    }
}
