// Stand-in for the geolocator plugin's LocationOptions (the part the update callback reads).
package geo;

public final class LocationOptions {
    public boolean useMslAltitude;
}
