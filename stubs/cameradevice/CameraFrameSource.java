// Stand-in for the camera device's frame stream: YUV_420_888 frames made from an input image, posted to an image reader's surface.
package cameradevice;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;
import android.view.TextureView;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A camera without sensor or display: {@link #showPreview} gives a preview view the surface a
 * display would, and {@link #send} turns a picture into one camera frame for an image reader.
 * The frame is queued for the reader and a buffer is posted on the reader's surface, which wakes
 * the reader's listener; the reader hands the queued frame out through {@link #acquire}.
 */
public final class CameraFrameSource {
    private static final Map<ImageReader, Deque<Image>> queued = new WeakHashMap<>();

    private CameraFrameSource() {
    }

    /** Gives the view a surface texture and tells its listener, as a display does once it draws. */
    public static void showPreview(TextureView view) {
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
        if (listener != null) {
            listener.onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
        }
    }

    /** One frame of the reader's size, sampled from the picture, made available to the reader. */
    public static void send(ImageReader reader, Bitmap picture, long timestamp) {
        Image frame = new Frame(picture, reader.getWidth(), reader.getHeight(), timestamp);
        synchronized (queued) {
            queued.computeIfAbsent(reader, r -> new ArrayDeque<>()).add(frame);
        }
        Surface surface = reader.getSurface();
        surface.unlockCanvasAndPost(surface.lockCanvas(null));
    }

    /** The oldest frame sent to the reader and not yet taken, or null. */
    public static Image acquire(ImageReader reader) {
        synchronized (queued) {
            Deque<Image> frames = queued.get(reader);
            return frames == null ? null : frames.poll();
        }
    }

    /** A YUV_420_888 image laid out as camera devices give it: a full Y plane, VU interleaved. */
    private static final class Frame extends Image {
        private final int width;
        private final int height;
        private final long timestamp;
        private Plane[] planes;

        Frame(Bitmap picture, int width, int height, long timestamp) {
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
            int[] argb = new int[picture.getWidth() * picture.getHeight()];
            picture.getPixels(argb, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
            byte[] luma = new byte[width * height];
            byte[] chroma = new byte[width * height / 2];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int p = argb[y * picture.getHeight() / height * picture.getWidth() + x * picture.getWidth() / width];
                    int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                    // BT.601 limited range, as camera YUV output
                    luma[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                    if (y % 2 == 0 && x % 2 == 0) {
                        int i = y / 2 * width + x;
                        chroma[i] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                        chroma[i + 1] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    }
                }
            }
            ByteBuffer vu = ByteBuffer.wrap(chroma);
            planes = new Plane[] {
                    new FramePlane(ByteBuffer.wrap(luma), width, 1),
                    new FramePlane(((ByteBuffer) vu.duplicate().position(1)).slice(), width, 2),
                    new FramePlane(((ByteBuffer) vu.duplicate().limit(chroma.length - 1)).slice(), width, 2)};
        }

        @Override
        public int getFormat() {
            return android.graphics.ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            if (planes == null) {
                throw new IllegalStateException("Image is already closed");
            }
            return planes.clone();
        }

        @Override
        public void close() {
            planes = null;
        }
    }

    private static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        FramePlane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
