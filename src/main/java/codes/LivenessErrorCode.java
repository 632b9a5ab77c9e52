package codes;

/**
 * Errors of a liveness check.
 */
public enum LivenessErrorCode {
    /**
     * Also given to a start response whose JSON cannot be read.
     */
    API_CALL_FAILED,
    NO_LICENSE,
    PROCESSING_FAILED
}
