package app.video.encode;

/**
 * One NV21 frame and the screen orientation it was filmed in. A durationMs of zero advances
 * presentation time by 33333 µs.
 */
public final class RawFrame {
    public long durationMs;
    public int width;
    public boolean mirrored;
    public byte[] data;
    public int orientation, height, colorFormat;
}
