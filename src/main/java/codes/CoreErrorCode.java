package codes;

/**
 * Error codes inside a core reply, by ordinal; FACER_OK (0) means no error.
 */
public enum CoreErrorCode {
    FACER_OK,
    FR_FACE_NOT_DETECTED,
    FACER_NO_LICENSE,
    FACER_IS_NOT_INITIALIZED,
    FACER_COMMAND_IS_NOT_SUPPORTED,
    FACER_COMMAND_PARAMS_READ_ERROR
}
