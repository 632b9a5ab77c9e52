// Stand-in for the barcode-scanning library's SMS parcel (a plain field holder): replacement written from its callers.
package camera2;

public final class SmsParcel {
    public String message;
    public String phoneNumber;
}
