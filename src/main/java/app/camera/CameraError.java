package app.camera;

/** Why the camera screen could not open its camera: no permission given, or no camera to use. */
public enum CameraError {
    /**
     * Camera access was not granted, as opposed to no usable camera.
     */
    CAMERA_NO_PERMISSION,
    CAMERA_NOT_AVAILABLE
}
