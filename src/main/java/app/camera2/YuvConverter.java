package app.camera2;

/** NV21 (Y plane, then V/U pairs) to NV12 (Y plane, then U/V pairs), the semi-planar encoder input. */
public final class YuvConverter {
    private YuvConverter() {
    }

    public static void convert(byte[] nv21, byte[] nv12, int width, int height) {
        int ySize = width * height;
        // Both arrays need at least width*height*3/2 bytes.
        System.arraycopy(nv21, 0, nv12, 0, ySize);
        // Swaps each chroma pair. For 4x2 the Y plane is 8 bytes, then pairs 8-9 and 10-11 are
        // swapped.
        for (int i = ySize; i + 1 < ySize + ySize / 2; i += 2) {
            nv12[i] = nv21[i + 1];
            nv12[i + 1] = nv21[i];
        }
    }
}
