// Stand-in for the maps library's GroundOverlayOptions (its fields as the overlay sink writes them).
package overlay;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class OverlayOptions {
    public OverlayImage image;
    public LatLng position;
    public float width;
    public float height;
    public LatLngBounds bounds;
    public float bearing;
    public float zIndex;
    /**
     * False by default, unlike GroundOverlayOptions.
     */
    public boolean visible;
    public float transparency;
    public float anchorU;
    public float anchorV;
    public boolean clickable;
}
