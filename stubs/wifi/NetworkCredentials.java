// Stand-in for the barcode-scanning API's Barcode.WiFi: replacement written from its callers.
package wifi;

public final class NetworkCredentials {
    public final int encryptionType;
    public final String ssid;
    public final String password;

    public NetworkCredentials(int encryptionType, String ssid, String password) {
        this.encryptionType = encryptionType;
        this.ssid = ssid;
        this.password = password;
    }
}
