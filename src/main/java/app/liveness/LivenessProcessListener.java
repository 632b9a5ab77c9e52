package app.liveness;

/**
 * The liveness screen as its detector, capture tasks and dispatch tasks see it: the listener the
 * stage, sector, abort and package callbacks are posted to.
 */
public interface LivenessProcessListener extends LivenessStateCallback {
}
