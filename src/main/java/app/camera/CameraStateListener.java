package app.camera;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import java.util.Arrays;

import app.log.Logger;

/**
 * Camera2 device callback of CameraPreviewFragment (kind 0, the only kind built). When the device
 * opens it is kept in the fragment, a preview request is built for the preview surface and the
 * frame reader, and the capture session starts repeating it (the fragment counts as started from
 * then on, so its frames go to detection and its torch can be set). A disconnected or failed device is
 * closed.
 */
public final class CameraStateListener extends CameraDevice.StateCallback {
    public final CameraPreviewFragment fragment;

    /**
     * The kind is not kept; only kind 0 is built.
     */
    public CameraStateListener(int kind, CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        CameraPreviewFragment f = fragment;
        // Stored first so onConfigured can tell whether the device was closed meanwhile: a
        // disconnect or an error sets it back to null.
        f.cameraDevice = camera;
        try {
            SurfaceTexture texture = f.textureView.getSurfaceTexture();
            // The preview buffers take the chosen preview size, not the view's size.
            texture.setDefaultBufferSize(f.previewSize.getWidth(), f.previewSize.getHeight());
            f.previewSurface = new Surface(texture);
            Surface frames = f.imageReader.getSurface();
            f.previewRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            f.previewRequestBuilder.addTarget(f.previewSurface);
            f.previewRequestBuilder.addTarget(frames);
            // Both surfaces must be listed here: a request may only target surfaces that belong to
            // its session.
            camera.createCaptureSession(Arrays.asList(f.previewSurface, frames), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // The camera may have been closed while the session was being configured.
                    if (f.cameraDevice == null) {
                        // The late session is dropped, and the fragment never counts as started.
                        return;
                    }
                    f.captureSession = session;
                    f.isStarted = true;
                    f.updateRepeatingRequest();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    // There is no retry. The preview stays blank and isStarted stays false.
                    Logger.debug("Capture session configuration failed");
                }
            }, f.cameraHandler);
        } catch (CameraAccessException e) {
            // The device stays stored in the fragment even when building the request fails.
            Logger.error(e);
        }
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        camera.close();
        // Cleared so that a session configured afterwards is dropped in onConfigured.
        fragment.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        Logger.debug("Camera device error " + error);
        camera.close();
        fragment.cameraDevice = null;
    }
}
