// Stand-in for the maps plugin's ground-overlay sink (the options it sets from Dart), under the optimiser's name.
package io.flutter.plugins.googlemaps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import overlay.OverlayImage;

public interface p_2 {
    void C(LatLngBounds bounds);

    void W(float bearing);

    void b(float zIndex);

    void d(float transparency);

    void f(float u, float v);

    void n(boolean clickable);

    void p(LatLng position, Float width, Float height);

    void r(OverlayImage image);

    void setVisible(boolean visible);
}
