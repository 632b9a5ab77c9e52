// Stand-in for the barcode-scanning library's geo point parcel (a plain field holder): replacement written from its callers.
package camera2;

public final class GeoPointParcel {
    public double latitude;
    public double longitude;
}
