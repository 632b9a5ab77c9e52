// Stand-in for the camera library's StreamSpec: replacement written from its callers.
package app.processing;

import android.util.Size;

public final class StreamSpec
{
    public final Size resolution;

    public StreamSpec(Size resolution)
    {
        this.resolution = resolution;
    }
}
