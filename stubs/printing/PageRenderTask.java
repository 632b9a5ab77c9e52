// Stand-in for the printing plugin's page-rasterized callback: sends one rendered page's pixels to
// the Dart side.
package printing;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class PageRenderTask implements Runnable {
    private final PrintContext job;
    private final ByteBuffer pixels;
    private final int width;
    private final int height;

    public PageRenderTask(PrintContext job, ByteBuffer pixels, int width, int height) {
        this.job = job;
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        HashMap<String, Object> args = new HashMap<>();
        args.put("image", pixels.array());
        args.put("width", width);
        args.put("height", height);
        args.put("job", job.index);
        job.channel.invokeMethod("onPageRasterized", args, null);
    }
}
