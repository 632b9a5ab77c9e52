// Stand-in for a scanned barcode's label, under the name the files use.
package app.query;

public final class ScannedBarcodeLabel {
    public final String text;

    public ScannedBarcodeLabel(String text) {
        this.text = text;
    }
}
