package types;

/**
 * Kind of liveness check; its ordinal is sent to the liveness service.
 */
public enum LivenessType {
    /**
     * Order matters: the ordinal is what the service receives.
     */
    ACTIVE,
    PASSIVE
}
