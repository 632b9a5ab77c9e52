// Stand-in for the barcode-scanning API's Barcode.Email: replacement written from its callers.
package barcode;

public final class EmailInfo {
    public final int type;
    public final String address;
    public final String subject;
    public final String body;

    public EmailInfo(int type, String address, String subject, String body) {
        this.type = type;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }
}
