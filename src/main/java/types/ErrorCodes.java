package types;

/**
 * Why a liveness screen ended without a result.
 */
public enum ErrorCodes {
    CANCELLED,
    PROCESSING_FRAME_FAILED,
    PROCESSING_TIMEOUT,
    CAMERA_NOT_AVAILABLE,
    CAMERA_NO_PERMISSION,
    APPLICATION_INACTIVE,
    SESSION_START_FAILED
}
