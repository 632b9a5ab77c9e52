package app.status;

/**
 * Errors the SDK reports for its own steps: initialising the core, running a capture or liveness
 * screen, and processing a request.
 */
public enum ErrorCode {
    CANCEL,
    TIMEOUT,
    CAMERA_NO_PERMISSION,
    CAMERA_NOT_AVAILABLE,
    SESSION_START_FAILED,
    /**
     * Also raised by BaseCommand when a request's params are not a JSON object.
     */
    PROCESSING_FAILED,
    MISSING_CORE,
    RESOURCE_DAT_ABSENT,
    UNAVAILABLE,
    BAD_LICENSE,
    INTERNAL_CORE_ERROR
}
