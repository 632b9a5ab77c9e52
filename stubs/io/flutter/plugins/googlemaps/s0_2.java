// Stand-in for the maps plugin's platform renderer type, under the optimiser's name.
package io.flutter.plugins.googlemaps;

public enum s0_2 {
    LEGACY, LATEST
}
