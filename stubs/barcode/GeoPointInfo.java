// Stand-in for the barcode-scanning API's Barcode.GeoPoint: replacement written from its callers.
package barcode;

public final class GeoPointInfo {
    public final double latitude;
    public final double longitude;

    public GeoPointInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
