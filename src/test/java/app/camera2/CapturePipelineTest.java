package app.camera2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.Image;
import android.util.Size;

import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.ConfigOption;
import androidx.camera.core.impl.ImageCaptureConfig;

import app.capture.CaptureInput;
import app.options.IoConfig;
import app.tasks.ContentValuesBuilder;
import app.tasks.OptionUnpacker;
import androidx.core.util.Consumer;

import camera.ImageInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image pipeline ColorPair (tag 5) wires: request edge, capture node, processing node, back to the request. */
@RunWith(RobolectricTestRunner.class)
public class CapturePipelineTest {
    /** A JPEG image as a reader hands it: one plane holding the bytes. */
    static final class JpegImage extends Image {
        final byte[] bytes;
        boolean closed;

        JpegImage(byte[] bytes) {
            this.bytes = bytes;
        }

        /**
         * 256 is ImageFormat.JPEG.
         */
        @Override public int getFormat() { return 256; }
        @Override public int getWidth() { return 4; }
        @Override public int getHeight() { return 4; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void close() { closed = true; }

        @Override
        public Plane[] getPlanes() {
            return new Plane[] {new Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                // Wraps the bytes anew on each call, so every reader starts at position 0.
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
            }};
        }
    }

    @Test
    public void requestGetsItsPictureOrItsCaptureError() {
        Map<ConfigOption, Object> options = new HashMap<>();
        options.put(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (OptionUnpacker) (config, builder) -> { });
        // Runnable::run does the IO work on the calling thread, so results can be checked right
        // after accept.
        options.put(IoConfig.IO_EXECUTOR, (Executor) Runnable::run);
        ColorPair pipeline = new ColorPair(new ImageCaptureConfig(options), new Size(4, 4), null, false);
        CaptureInput input = (CaptureInput) pipeline.valueE;
        ContentValuesBuilder node = (ContentValuesBuilder) pipeline.valueC;
        List<Object> results = new ArrayList<>();
        Consumer<Object> request = results::add;

        // The reader's image waits in the node until a request comes in through the input edge.
        JpegImage image = new JpegImage(new byte[] {-1, -40, 1, 2, -1, -39});
        node.image = image;
        ((Consumer<Object>) input.requestEdge).accept(request);
        assertArrayEquals(image.bytes, (byte[]) results.get(0));
        // The node closes the image once its bytes are delivered.
        assertTrue(image.closed);

        // A request still waiting for its image is failed by a capture error.
        ImageInfo failure = new ImageInfo(2, "Capture failed.", null);
        ((Consumer<Object>) input.requestEdge).accept(request);
        ((Consumer<Object>) input.errorEdge).accept(failure);
        // The waiting request receives the error object itself.
        assertEquals(failure, results.get(1));
        // The failed request is no longer held by the node.
        assertNull(node.request);
    }
}
