package app.camera;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Kind 0: the preview view's surface listener. The camera opens once the surface is ready, and
 * the preview transform follows the view's size.
 */
public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    /**
     * Stored but not read by this listener.
     */
    public final int kind;
    public final CameraPreviewFragment fragment;

    public PreviewSurfaceListener(int kind, CameraPreviewFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The view's size is the frame the preview is fitted into once the first image arrives.
        fragment.frameWidth = width;
        // The camera opens only once the surface exists, with the view's size.
        fragment.frameHeight = height;
        fragment.openCamera(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // A resize only updates the transform. The camera is not reopened and frameWidth and
        // frameHeight keep their first values.
        fragment.configureTransform(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the view release the surface texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
