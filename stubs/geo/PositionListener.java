// Stand-in for the geolocator plugin's PositionChangedCallback.
package geo;

import android.location.Location;

public interface PositionListener {
    void onPositionChanged(Location location);
}
