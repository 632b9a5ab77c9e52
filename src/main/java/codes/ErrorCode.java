package codes;

/**
 * Error codes of the face core, as the face API reports them in "code". The numbers are the ones the
 * detection result mapping tests for (1, 3, 4, 16, 17); an unknown code is UNDEFINED.
 */
public enum ErrorCode {
    UNDEFINED(0),
    FR_FACE_NOT_DETECTED(1),
    FACER_NO_LICENSE(3),
    FACER_IS_NOT_INITIALIZED(4),
    FACER_COMMAND_IS_NOT_SUPPORTED(16),
    FACER_COMMAND_PARAMS_READ_ERROR(17);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public static ErrorCode fromCode(int code) {
        // Linear search over six constants; codes 0 and 2 both give UNDEFINED. Order matters as
        // well as the numbers, since BaseCommand indexes its table by ordinal.
        for (ErrorCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return UNDEFINED;
    }
}
