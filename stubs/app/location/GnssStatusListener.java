// Stand-in for the geolocator plugin's satellite-status callback, under the name the files use.
package app.location;

import android.location.GnssStatus;

public abstract class GnssStatusListener extends GnssStatus.Callback {
}
