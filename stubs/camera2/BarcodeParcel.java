// Stand-in for the barcode-scanning library's barcode parcel (a plain field holder): replacement written from its callers.
package camera2;

import android.graphics.Point;

import app.camera2.ConfigParcel;

public final class BarcodeParcel {
    public int format;
    public String rawValue;
    public byte[] rawBytes;
    public String displayValue;
    public int valueType;
    public Point[] cornerPoints;
    public EmailParcel email;
    public PhoneParcel phone;
    public SmsParcel sms;
    public WifiParcel wifi;
    public UrlBookmarkParcel url;
    public GeoPointParcel geoPoint;
    public CalendarEventParcel calendarEvent;
    public ConfigParcel contactInfo;
    public DriverLicenseParcel driverLicense;
}
