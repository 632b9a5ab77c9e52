package types;

/**
 * Outcome of a liveness check.
 */
public enum LivenessStatus {
    /**
     * Order matters: FaceResult.fromJson maps the service's status by ordinal.
     */
    PASSED,
    UNKNOWN
}
