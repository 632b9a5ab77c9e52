// Stand-in for the camera library's TakePictureRequest result delivery (0: in-memory image, 1: postview bitmap): replacement written from its callers.
package capture;

import camera.Resource;

/**
 * Runs on the processor's executor. The plugin's callbacks take only the saved file (kind 20 of
 * the dispatch task), so an in-memory image has no taker and is closed, and a postview bitmap is
 * dropped, as the plugin's callback ignores postviews.
 */
public final class Completion implements Runnable
{
    public final Processor processor;
    public final Object value;
    public final int kind;

    public Completion(Processor processor, Object value, int kind)
    {
        this.processor = processor;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run()
    {
        if (processor.callbacks == null) {
            throw new IllegalStateException("One and only one callback is allowed.");
        }
        if (kind == 0) {
            ((Resource) value).close();
        }
    }
}
