package codes;

/**
 * Error codes of the SDK, its core and its web service. The core and the service send them by
 * number (the ordinal), and the detect-faces mapping reads ordinals 1, 3, 4, 16 and 17 directly,
 * so those constants keep their places.
 */
public enum ErrorCode {
    UNDEFINED,
    FR_FACE_NOT_DETECTED,
    CANCEL,
    FACER_NO_LICENSE,
    FACER_IS_NOT_INITIALIZED,
    TIMEOUT,
    CAMERA_NO_PERMISSION,
    CAMERA_NOT_AVAILABLE,
    SESSION_START_FAILED,
    PROCESSING_FAILED,
    MISSING_CORE,
    RESOURCE_DAT_ABSENT,
    UNAVAILABLE,
    BAD_LICENSE,
    INTERNAL_CORE_ERROR,
    API_CALL_FAILED,
    FACER_COMMAND_IS_NOT_SUPPORTED,
    FACER_COMMAND_PARAMS_READ_ERROR;

    /**
     * The error a numeric code stands for (its ordinal); UNDEFINED for a code outside the list.
     */
    public static ErrorCode fromCode(int code) {
        return code >= 0 && code < values().length ? values()[code] : UNDEFINED;
    }
}
