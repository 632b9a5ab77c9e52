// Stand-in for the camera library's capture node edge listeners (0: request, 1: isolated request, 2: error): replacement written from its callers.
package app.capture;

import app.tasks.ContentValuesBuilder;

public final class CaptureListener
{
    public final ContentValuesBuilder node;
    public final int mode;

    public CaptureListener(ContentValuesBuilder node, int mode)
    {
        this.node = node;
        this.mode = mode;
    }
}
