package app.camera;

/**
 * Implemented by the host activity, which the fragment takes as its callback in onAttach().
 */
public interface CameraCallback {
    void onCameraReady();
}
