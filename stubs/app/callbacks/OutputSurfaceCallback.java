// Stand-in for the camera library's dual-surface link callback (kind 23): replacement written from its callers.
package app.callbacks;

import app.camera2.ColorPair;
import app.dual.DualSurfaceProcessor;
import app.processing.LinkFunction;
import android.util.Log;

import app.futures.Futures;

public final class OutputSurfaceCallback implements Futures.Callback<Object> {
    public final int kind;
    public final Object owner;
    public final Object edge;
    public OutputSurfaceCallback(int kind, Object owner, Object edge, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.edge = edge;
    }

    @Override
    public void onSuccess(Object value) {
        // The node's processor (tag 7 holds it in valueA) gets the linked output.
        ((DualSurfaceProcessor) ((ColorPair) owner).valueA).onOutputSurface((LinkFunction) value);
    }

    @Override
    public void onFailure(Throwable t) {
        Log.w("DualSurfaceProcessorNode", "Failed to get the output surface of " + edge, t);
    }
}
