// Stand-in for the barcode-scanning API's barcode source (the values a scanned barcode offers), under the names the files use.
package scan;

import android.graphics.Point;
import android.graphics.Rect;

import widget.DataRecord;

public interface ScanSource {
    String getTitle();

    String getName();

    int getCode();

    int getLevel();

    byte[] getData();

    Point[] getPoints();

    Rect getBoundingBox();

    barcode.EmailInfo getCategory();

    barcode.PhoneInfo getFirstItem();

    geo.LabeledText getLatLng();

    wifi.NetworkCredentials getDetailInfo();

    geo.LabeledText getUrl();

    barcode.GeoPointInfo getTimeRange();

    DataRecord getContactInfo();

    DataRecord getPlaceInfo();

    barcode.DriverLicenseInfo getDetails();
}
