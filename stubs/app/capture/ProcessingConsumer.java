// Stand-in for the camera library's processing node edge listeners (0: packet, 1: error): replacement written from its callers.
package app.capture;

import android.graphics.Rect;
import android.media.Image;
import android.util.Pair;

import androidx.core.util.Consumer;

import camera.ImageInfo;

/** A packet pairs a request (a listener of the JPEG bytes or of the failure) with its image or its error. */
public final class ProcessingConsumer implements Consumer<Object>
{
    public final ProcessingNode node;
    public final int mode;

    public ProcessingConsumer(ProcessingNode node, int mode)
    {
        this.node = node;
        this.mode = mode;
    }

    @Override
    public void accept(Object value)
    {
        Pair packet = (Pair) value;
        Consumer<Object> request = (Consumer<Object>) packet.first;
        if (mode == 1) {
            request.accept(packet.second);
            return;
        }
        Image image = (Image) packet.second;
        node.executor.execute(() -> {
            try {
                request.accept(node.process(image, new Rect(0, 0, image.getWidth(), image.getHeight()), 100));
            } catch (RuntimeException e) {
                request.accept(new ImageInfo(0, "Failed to process the image.", e));
            } finally {
                image.close();
            }
        });
    }
}
