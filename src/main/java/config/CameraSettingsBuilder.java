package config;

import app.camera.OrientationMode;

/**
 * Face-capture settings read from the plugin's configuration JSON, key by key.
 */
public final class CameraSettingsBuilder {
    /**
     * Boxed, so null means the value was never set. The primitive fields fall back to 0 or false
     * instead.
     */
    public Float timeout;
    public Float holdStillDuration;
    public int cameraId;
    public OrientationMode[] screenOrientation;
    public boolean torchButtonEnabled;
    public boolean cameraSwitchEnabled;
    public boolean copyright;
    public boolean closeButtonEnabled;
}
