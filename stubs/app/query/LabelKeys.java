// Stand-in for the sort key of a scanned barcode label, under the name the files use.
package app.query;

public final class LabelKeys {
    private LabelKeys() {
    }

    public static String keyOf(ScannedBarcodeLabel label) {
        return label.text;
    }
}
