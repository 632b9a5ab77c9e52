package app.face;

import app.config.CaptureConfig;

/**
 * Immutable bundle of the values passed when a capture starts, bound to the owning activity.
 */
public final class CaptureParams {
    public final CaptureConfig config;
    public final String label;
    public final int level;
    public final BaseCameraActivity owner;

    public CaptureParams(BaseCameraActivity baseCameraActivity, CaptureConfig captureConfig, int level, String str) {
        this.owner = baseCameraActivity;
        this.config = captureConfig;
        this.level = level;
        this.label = str;
    }
}
