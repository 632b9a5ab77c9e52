package codes;

/**
 * Error codes of the face core, as the face API reports them in "code" (the numbers are the ones the
 * detection result mapping tests for: 1, 3, 4, 16, 17; an unknown code is UNDEFINED), and the SDK's
 * own init and processing errors, which have no core code.
 */
public enum ErrorCode {
    UNDEFINED(0),
    FR_FACE_NOT_DETECTED(1),
    FACER_NO_LICENSE(3),
    FACER_IS_NOT_INITIALIZED(4),
    FACER_COMMAND_IS_NOT_SUPPORTED(16),
    FACER_COMMAND_PARAMS_READ_ERROR(17),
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

    public final int code;

    ErrorCode() {
        this(-1);
    }

    ErrorCode(int code) {
        this.code = code;
    }

    public static ErrorCode fromCode(int code) {
        for (ErrorCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return UNDEFINED;
    }
}
