// Stand-in for the barcode-scanning API's Barcode.Address: replacement written from its callers.
package barcode;

public final class AddressInfo {
    public final int type;
    public final String[] lines;

    public AddressInfo(int type, String[] lines) {
        this.type = type;
        this.lines = lines;
    }
}
