// Stand-in for the geolocator plugin's fused LocationCallback (its client and options).
package geo;

public final class LocationUpdateCallback {
    public final LocationClientWrapper client;
    public final LocationOptions options;

    public LocationUpdateCallback(LocationClientWrapper client, LocationOptions options) {
        this.client = client;
        this.options = options;
    }
}
