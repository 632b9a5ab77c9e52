/*
 * Receives preview images from an ImageReader and lets only one at a time into the frame pipeline.
 * readyForCapture is cleared when an image is accepted, and FrameTask sets it again once that
 * frame is fully handled. An accepted Image is wrapped as a Camera2Image, closed, and posted as a
 * first-stage FrameTask to the fragment's frameHandler.
 */
package app.camera;

import common.Camera2Image;
import app.log.Logger;

import app.dispatch.TaskRunnable2;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final CameraPreviewFragment fragment;

    public ImageAvailableListener(CameraPreviewFragment cameraPreviewFragment) {
        this.fragment = cameraPreviewFragment;
    }

    @Override // android.media.ImageReader.OnImageAvailableListener
    public final void onImageAvailable(ImageReader imageReader) {
        Logger.debug("Received new image");
        long currentTimeMillis = System.currentTimeMillis();
        CameraPreviewFragment cameraPreviewFragment = this.fragment;
        Logger.debug("Performance: onImageAvailable duration between frame = " +
                (currentTimeMillis - cameraPreviewFragment.lastFrameTime));
        this.fragment.lastFrameTime = System.currentTimeMillis();
        Image image = imageReader.acquireNextImage();
        // acquireNextImage can return null when no image is queued, and nothing else changes then.
        if (image == null) {
            Logger.debug("Image object is null");
        } else if (!cameraPreviewFragment.readyForCapture) {
            Logger.debug("onImageAvailable is busy, skip Image frame");
            // Images dropped while busy are still closed, so the reader gets its buffer back.
            image.close();
        } else {
            // previewStarted makes the TaskRunnable2 post happen once, on the first accepted
            // image.
            if (!cameraPreviewFragment.previewStarted) {
                cameraPreviewFragment.previewStarted = true;
                cameraPreviewFragment.mainHandler.post(new TaskRunnable2(3, cameraPreviewFragment));
            }
            cameraPreviewFragment.readyForCapture = false;
            Camera2Image camera2Image = null;
            try {
                Camera2Image converted = Camera2Image.fromImage(image);
                image.close();
                camera2Image = converted;
            } catch (IllegalStateException e) {
                Logger.error(e);
                image.close();
            }
            // The Image is closed on both the success and the IllegalStateException path. On
            // failure the slot is released here, or no later image would be accepted.
            if (camera2Image == null) {
                cameraPreviewFragment.readyForCapture = true;
                return;
            }
            Logger.debug(String.format("Performance: Getting camera frame to Camera2Image object: %1$d ms",
                    System.currentTimeMillis() - currentTimeMillis));
            Handler handler = cameraPreviewFragment.frameHandler;
            if (handler == null) {
                // With no frame handler the frame is dropped and the slot reopened.
                cameraPreviewFragment.readyForCapture = true;
            } else {
                handler.post(new FrameTask(this, camera2Image, currentTimeMillis));
            }
        }
    }
}
