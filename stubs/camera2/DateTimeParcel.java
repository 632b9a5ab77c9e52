// Stand-in for the barcode-scanning library's calendar date-time parcel (a plain field holder): replacement written from its callers.
package camera2;

public final class DateTimeParcel {
    public String rawValue;
}
