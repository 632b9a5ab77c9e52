// Stand-in for the camera library's stream-configuration map compat base: replacement written from its callers.
package app.dispatch;

import android.util.Size;

/** Answers the output sizes of a format from a platform stream configuration map. */
public abstract class OutputSizesSource
{
    public final int type;
    public final Object map;

    public OutputSizesSource(int type, Object map)
    {
        this.type = type;
        this.map = map;
    }

    public abstract Size[] getOutputSizes(int format);
}
