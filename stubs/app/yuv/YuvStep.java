// Stand-in for the camera library's Image2JpegBytes step for YUV images: replacement written from its callers.
package app.yuv;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/** Compresses a YUV_420_888 image, cropped, to JPEG bytes. */
public final class YuvStep
{
    public byte[] apply(Image image, Rect cropRect, int quality)
    {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        copyPlane(planes[0], width, height, nv21, 0, 1);
        // NV21 stores V then U, interleaved, after the luma plane.
        copyPlane(planes[2], width / 2, height / 2, nv21, width * height, 2);
        copyPlane(planes[1], width / 2, height / 2, nv21, width * height + 1, 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // No EXIF is written here; the library's step adds the image's EXIF data to the JPEG.
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(cropRect, quality, out);
        return out.toByteArray();
    }

    private static void copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int step)
    {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[offset] = buffer.get(y * rowStride + x * pixelStride);
                offset += step;
            }
        }
    }
}
