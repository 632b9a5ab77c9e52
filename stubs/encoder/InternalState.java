// Stand-in for the camera video library's encoder states: replacement written from its callers.
package encoder;

public enum InternalState
{
    CONFIGURED,
    STARTED,
    PAUSED,
    STOPPING,
    PENDING_START,
    PENDING_START_PAUSED,
    PENDING_RELEASE,
    ERROR,
    RELEASED
}
