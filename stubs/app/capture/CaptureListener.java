// Stand-in for the camera library's capture node edge listeners (0: request, 1: isolated request, 2: error): replacement written from its callers.
package app.capture;

import android.util.Pair;

import app.tasks.ContentValuesBuilder;
import androidx.core.util.Consumer;

public final class CaptureListener implements Consumer<Object>
{
    public final ContentValuesBuilder node;
    public final int mode;

    public CaptureListener(ContentValuesBuilder node, int mode)
    {
        this.node = node;
        this.mode = mode;
    }

    /** 0 and 1: the request waits for its image; 2: a capture error fails the request in flight. */
    @Override
    public void accept(Object value)
    {
        if (mode == 2) {
            Object failed = node.request;
            node.request = null;
            ((Consumer<Object>) ((CaptureOutput) node.output).errorEdge).accept(Pair.create(failed, value));
            return;
        }
        node.request = value;
        node.match();
    }
}
