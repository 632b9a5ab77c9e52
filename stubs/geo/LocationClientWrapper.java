// Stand-in for the geolocator plugin's FusedLocationClient (the state its update callback reads).
package geo;

import android.location.Location;

import fused.FusedClient;
import geoerrors.ErrorCallback;

import java.util.function.Consumer;

public final class LocationClientWrapper {
    public final FusedClient fusedClient = new FusedClient();
    public LocationUpdateCallback callback;
    public PositionListener positionListener;
    public ErrorCallback errorCallback;
    /** Gets each location before the position listener (the plugin's NMEA client adds its extras here). */
    public Consumer<Location> locationSink;
}
