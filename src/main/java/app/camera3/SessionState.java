/*
 * Enumerates five session states: not initialized, initializing, pending release, ready and
 * released.
 */
package app.camera3;

public enum SessionState {
    NOT_INITIALIZED,
    INITIALIZING,
    PENDING_RELEASE,
    READY,
    RELEASED
}
