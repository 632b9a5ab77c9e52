package codes;

/**
 * Error codes the SDK reports to its caller for init, capture, liveness and processing.
 */
public enum ErrorCode {
    UNDEFINED,
    CANCEL,
    TIMEOUT,
    CAMERA_NO_PERMISSION,
    CAMERA_NOT_AVAILABLE,
    SESSION_START_FAILED,
    PROCESSING_FAILED,
    MISSING_CORE,
    RESOURCE_DAT_ABSENT,
    UNAVAILABLE,
    BAD_LICENSE,
    INTERNAL_CORE_ERROR
}
