// Stand-in for the camera video library's VideoOutput.SourceState: replacement written from its callers.
package app.video;

public enum VideoSourceState
{
    ACTIVE_STREAMING,
    ACTIVE_NON_STREAMING,
    INACTIVE
}
