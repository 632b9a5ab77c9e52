// Stand-in for the maps plugin's pigeon result callback, under the optimiser's name.
package io.flutter.plugins.googlemaps;

public interface x0_2 {
    void success(t0_2 result);

    void a(Throwable error);
}
