// Stand-in for the geolocator plugin's ErrorCodes: replacement written from its callers.
package geoerrors;

public enum ErrorCodes {
    errorWhileAcquiringPosition
}
