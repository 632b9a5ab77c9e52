package app.face;

/**
 * The liveness mode the caller started a liveness screen with; kept for the running session.
 */
public enum LivenessMode {
}
