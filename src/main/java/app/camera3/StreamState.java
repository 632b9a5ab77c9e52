/*
 * Enumerates three stream states: active and streaming, active but not streaming, and inactive.
 */
package app.camera3;

public enum StreamState {
    ACTIVE_STREAMING,
    ACTIVE_NON_STREAMING,
    INACTIVE
}
