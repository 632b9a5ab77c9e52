// Stand-in for the camera library's ImageReaderProxys.createIsolatedReader: replacement written from its callers.
package app.camera2;

import android.media.ImageReader;

import app.camera.IsolatedReader;

public final class ImageReaders
{
    /** A platform image reader of its own, not shared with any other use. */
    public static IsolatedReader createIsolated(int width, int height, int format, int maxImages)
    {
        return new IsolatedReader(ImageReader.newInstance(width, height, format, maxImages));
    }
}
