package app.camera3;

import cameracore.SurfaceRequestInfo;

import androidx.camera.core.impl.Q0_2;
import androidx.camera.core.impl.v0_2;

/**
 * Contract for configuring a stream and creating a capture session; each getter returns one
 * config.
 */
public interface CameraSessionHandler {
    void configureStream(SurfaceRequestInfo surfaceRequest, Q0_2 streamConfig, boolean enabled);

    v0_2 getPreviewConfig();

    v0_2 getVideoConfig();

    void setStreamState(StreamState streamState);

    CaptureSessionConfig createCaptureSession(androidx.camera.core.impl.H_2 cameraInfo, int templateType);

    v0_2 getImageConfig();
}
