package codes;

/**
 * Why a capture or liveness session could not start or ended without a result.
 */
public enum SessionStatus {
    CANCEL,
    CAMERA_NO_PERMISSION,
    CAMERA_NOT_AVAILABLE,
    IN_PROGRESS_ALREADY,
    CONTEXT_IS_NULL,
    TIMEOUT,
    NOT_INITIALIZED,
    SESSION_START_FAILED
}
