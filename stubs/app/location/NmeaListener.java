// Stand-in for the geolocator plugin's NMEA message listener, under the name the files use.
package app.location;

import android.location.OnNmeaMessageListener;

public interface NmeaListener extends OnNmeaMessageListener {
}
