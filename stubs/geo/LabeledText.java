// Stand-in for the barcode-scanning API's two-string values (Barcode.Sms: phone number, message; Barcode.UrlBookmark: title, url): replacement written from its callers.
package geo;

public final class LabeledText {
    public final String first;
    public final String second;
    public final boolean flag;

    public LabeledText(String first, String second, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
