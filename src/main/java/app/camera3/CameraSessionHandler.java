/*
 * Declares the calls a camera session handler offers: configuring a stream, exposing preview,
 * video and image configuration observables, setting a stream state and building a capture
 * session.
 */
package app.camera3;

import cameracore.SurfaceRequestInfo;

import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.Observable;

public interface CameraSessionHandler {
    void configureStream(SurfaceRequestInfo surfaceRequest, Timebase streamConfig, boolean enabled);

    Observable getPreviewConfig();

    Observable getVideoConfig();

    void setStreamState(StreamState streamState);

    CaptureSessionConfig createCaptureSession(androidx.camera.core.impl.CameraInfoInternal cameraInfo, int templateType);

    Observable getImageConfig();
}
