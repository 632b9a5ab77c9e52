// Stand-in for the camera video library's video output with its pending completer: replacement written from its callers.
package app.camera3;

public final class VideoOutput
{
    public Object completer;
}
