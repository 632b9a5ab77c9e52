// Stand-in for the camera library's capture-result listener waiting for an exposure compensation: replacement written from its callers.
package control;

import futures.Completer;

public final class ExposureCallback
{
    public final int index;
    public final Completer<Object> completer;

    public ExposureCallback(int index, Completer<Object> completer)
    {
        this.index = index;
        this.completer = completer;
    }
}
