/*
 * Adds no methods; it only gives LivenessStateCallback a distinct type.
 */
package app.liveness;

public interface ExtendedStateCallback extends LivenessStateCallback {
}
