// Stand-in for the maps plugin's platform renderer type.
package io.flutter.plugins.googlemaps;

public enum PlatformRendererType {
    LEGACY, LATEST
}
