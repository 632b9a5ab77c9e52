// Stand-in for the camera library's CaptureNode.Out: replacement written from its callers.
package app.capture;

import java.util.List;

/** The capture node's output: its packet and error edges, format and formats. */
public final class CaptureOutput
{
    public final Object packetEdge;
    public final Object errorEdge;
    public final int format;
    public final List<Integer> formats;

    public CaptureOutput(Object packetEdge, Object errorEdge, int format, List<Integer> formats)
    {
        this.packetEdge = packetEdge;
        this.errorEdge = errorEdge;
        this.format = format;
        this.formats = formats;
    }
}
