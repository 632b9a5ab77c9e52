// Stand-in for the camera library's Bitmap2JpegBytes step: replacement written from its callers.
package app.bitmap;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Compresses a bitmap to JPEG bytes. */
public final class BitmapStep
{
    public byte[] apply(Bitmap bitmap, int quality)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
