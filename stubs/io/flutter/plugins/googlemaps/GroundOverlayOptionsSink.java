// Stand-in for the maps plugin's ground-overlay sink (the options it sets from Dart).
package io.flutter.plugins.googlemaps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import overlay.OverlayImage;

public interface GroundOverlayOptionsSink {
    void setPositionFromBounds(LatLngBounds bounds);

    void setBearing(float bearing);

    void setZIndex(float zIndex);

    void setTransparency(float transparency);

    void setAnchor(float u, float v);

    void setClickable(boolean clickable);

    void setPosition(LatLng position, Float width, Float height);

    void setImage(OverlayImage image);

    void setVisible(boolean visible);
}
