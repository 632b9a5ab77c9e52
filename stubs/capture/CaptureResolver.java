// Stand-in for the camera library's DefaultSurfaceProcessor snapshot request: replacement written from its callers.
package capture;

import futures.CompleterBinder;
import futures.FutureCompleter;

/** Queues a JPEG snapshot (quality, rotation) on the processor; fails when its renderer is not ready. */
public final class CaptureResolver implements CompleterBinder
{
    public final int jpegQuality;
    public final int rotationDegrees;
    public final CaptureProcessor processor;
    public FutureCompleter completer;

    public CaptureResolver(int jpegQuality, int rotationDegrees, CaptureProcessor processor)
    {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.processor = processor;
    }

    @Override
    public Object attachCallback(FutureCompleter completer)
    {
        this.completer = completer;
        if (!processor.renderer.initialized) {
            completer.setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
        } else {
            synchronized (processor.pendingSnapshots) {
                processor.pendingSnapshots.add(this);
            }
        }
        return "DefaultSurfaceProcessor#snapshot";
    }
}
