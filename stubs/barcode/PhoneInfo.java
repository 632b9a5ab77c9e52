// Stand-in for the barcode-scanning API's Barcode.Phone: replacement written from its callers.
package barcode;

public final class PhoneInfo {
    public final String number;
    public final int type;

    public PhoneInfo(String number, int type) {
        this.number = number;
        this.type = type;
    }
}
