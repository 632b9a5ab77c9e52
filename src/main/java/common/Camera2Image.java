package common;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * A YUV_420_888 camera frame copied out of its reader: the Y plane and the interleaved chroma
 * plane that starts with V (NV21 order), with their strides.
 */
public final class Camera2Image {
    public final int width;
    public final int height;
    public final ByteBuffer yBuffer;
    public final int yLength;
    public final int yRowStride;
    public final ByteBuffer uvBuffer;
    public final int uvPixelStride;
    public final int uvRowStride;

    /**
     * Every plane is copied before returning, so the Image can be closed right after fromImage.
     */
    private Camera2Image(Image image) {
        Image.Plane[] planes = image.getPlanes();
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.yBuffer = copy(planes[0].getBuffer());
        // Derived from the frame size, not from the buffer length. For example, 640x480 gives
        // 307200, while the Y buffer can be longer when rows are padded.
        this.yLength = width * height;
        this.yRowStride = planes[0].getRowStride();
        // Only plane 2 is copied: in the V-first interleaved layout its buffer already covers both
        // chroma samples.
        this.uvBuffer = copy(planes[2].getBuffer());
        this.uvPixelStride = planes[2].getPixelStride();
        this.uvRowStride = planes[2].getRowStride();
    }

    /** Throws IllegalStateException when the image is already closed. */
    public static Camera2Image fromImage(Image image) {
        return new Camera2Image(image);
    }

    /**
     * Works on a duplicate so the source buffer's position stays unchanged. The rewind lets the
     * copy be read from 0.
     */
    private static ByteBuffer copy(ByteBuffer source) {
        ByteBuffer buffer = ByteBuffer.allocate(source.remaining());
        buffer.put(source.duplicate());
        buffer.rewind();
        return buffer;
    }
}
