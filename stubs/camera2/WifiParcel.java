// Stand-in for the barcode-scanning library's Wi-Fi parcel (a plain field holder): replacement written from its callers.
package camera2;

public final class WifiParcel {
    public String ssid;
    public String password;
    public int encryptionType;
}
