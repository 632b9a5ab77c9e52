package types;

/**
 * Steps of the liveness screen a configuration can skip.
 */
public enum ProcessStep {
    ONBOARDING_STEP,
    SUCCESS_STEP
}
