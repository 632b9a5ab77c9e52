package codes;

/**
 * Errors of the face detection and matching calls.
 */
public enum FacerErrorCode {
    API_CALL_FAILED,
    FR_FACE_NOT_DETECTED,
    PROCESSING_FAILED,
    FACER_NO_LICENSE,
    FACER_IS_NOT_INITIALIZED,
    FACER_COMMAND_IS_NOT_SUPPORTED,
    /**
     * Thrown by RequestSerializer when a detect request's params cannot be read.
     */
    FACER_COMMAND_PARAMS_READ_ERROR
}
