package app.camera;

/**
 * Implemented by the host activity, which receives it in p().
 */
public interface CameraCallback {
    void onCameraReady();
}
