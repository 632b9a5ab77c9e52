// Stand-in for the camera library's JpegBytes2CroppedBitmap step: replacement written from its callers.
package app.jpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import java.io.IOException;

/** Decodes the crop rectangle of JPEG bytes into a bitmap. */
public final class JpegStep
{
    public Bitmap apply(byte[] jpeg, Rect cropRect) throws IOException
    {
        BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(jpeg, 0, jpeg.length, false);
        try {
            return decoder.decodeRegion(cropRect, new BitmapFactory.Options());
        } finally {
            decoder.recycle();
        }
    }
}
