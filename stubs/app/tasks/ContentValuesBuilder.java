// Stand-in for the camera library's CaptureNode: replacement written from its callers.
package app.tasks;

import android.media.Image;
import android.util.Pair;

import app.capture.CaptureOutput;
import androidx.core.util.Consumer;

import androidx.camera.core.impl.ImageReaderProxy;

/** The capture node: its input, readers, request in flight and output. */
public final class ContentValuesBuilder
{
    public Object input;
    public Object reader;
    public Object secondaryReader;
    public Object request;
    public ImageReaderProxy isolatedReader;
    public Object output;

    /** The newest image the readers delivered. */
    public Image image;

    /** Once a request is in flight and an image came, sends both on as one packet. */
    public void match()
    {
        if (request != null && image != null) {
            Pair packet = Pair.create(request, image);
            request = null;
            image = null;
            ((Consumer<Object>) ((CaptureOutput) output).packetEdge).accept(packet);
        }
    }
}
