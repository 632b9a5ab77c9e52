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
    INTERNAL_CORE_ERROR;

    /**
     * The error a numeric code stands for (its ordinal); UNDEFINED for a code outside the list.
     */
    public static ErrorCode fromCode(int code) {
        return code >= 0 && code < values().length ? values()[code] : UNDEFINED;
    }
}
