// Stand-in for the camera library's capture callback of a capture node: replacement written from its callers.
package app.capture;

public final class CaptureCallback
{
    public final Object owner;

    public CaptureCallback(Object owner)
    {
        this.owner = owner;
    }
}
