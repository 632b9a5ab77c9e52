package app.camera;

/**
 * Screen orientations a camera screen allows.
 */
public enum OrientationMode {
    /**
     * Ordinals are written to parcels by ActivityConfig, so keep this order stable.
     */
    PORTRAIT,
    LANDSCAPE
}
