// Stand-in for the geolocator plugin's foreground location service: a plain, unbound service.
package com.baseflow.geolocator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GeolocatorLocationService extends Service {
    /**
     * Null binder; the geolocator plugin's service returns its local binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
