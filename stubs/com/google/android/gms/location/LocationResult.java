// Stand-in for the location library's LocationResult (its location list under the optimiser's field name).
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    public final List<Location> a;

    public LocationResult(List<Location> locations) {
        this.a = locations;
    }
}
