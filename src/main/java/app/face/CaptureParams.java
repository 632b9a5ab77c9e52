package app.face;

import app.video.encode.VideoEncoder;

/**
 * Immutable bundle of the values passed when a capture starts, bound to the owning activity.
 */
public final class CaptureParams {
    public final VideoEncoder config;
    public final String label;
    public final int level;
    public final BaseCameraActivity owner;

    public CaptureParams(BaseCameraActivity baseCameraActivity, VideoEncoder captureConfig, int level, String str) {
        this.owner = baseCameraActivity;
        this.config = captureConfig;
        this.level = level;
        this.label = str;
    }
}
