// Stand-in for the camera library's non-blocking image analyzer (keeps the latest image for its analyzer): replacement written from its callers.
package app.capture;

import java.util.function.Consumer;

public final class ImageCaptureController
{
    public final Object lock = new Object();
    public final Consumer<ClosableResource> analyzer;
    public Object scheduledTask;
    public ClosableResource pendingResource;

    public ImageCaptureController(Consumer<ClosableResource> analyzer)
    {
        this.analyzer = analyzer;
    }

    /** Hands the image to the analyzer, which closes it. */
    public void handle(ClosableResource resource)
    {
        // This stub never keeps or drops an image; the library's non-blocking analyzer keeps only
        // the latest.
        analyzer.accept(resource);
    }
}
