// Stand-in for the camera video library's VideoEncoderSession states: replacement written from its callers.
package recorder;

public enum EncoderState
{
    NOT_INITIALIZED,
    INITIALIZING,
    PENDING_RELEASE,
    READY,
    RELEASED
}
