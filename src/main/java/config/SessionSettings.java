package config;

import app.camera.OrientationMode;

import types.LivenessType;
import types.ProcessStep;
import types.UploadMode;

/**
 * Liveness-session settings read from the plugin's configuration JSON, key by key.
 */
public final class SessionSettings {
    public LivenessType livenessType;
    public int cameraId;
    public String tag;
    /**
     * Primitive, so 0 when never set.
     */
    public int attemptsCount;
    public OrientationMode[] screenOrientation;
    public boolean torchButtonEnabled;
    public boolean cameraSwitchEnabled;
    public UploadMode recordingProcess;
    public boolean locationTrackingEnabled;
    public boolean copyright;
    public boolean closeButtonEnabled;
    /**
     * Null when no step is to be skipped.
     */
    public ProcessStep[] skipStep;
}
