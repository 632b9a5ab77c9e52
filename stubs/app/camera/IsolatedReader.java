// Stand-in for the camera library's platform ImageReader holder: replacement written from its callers.
package app.camera;

import android.media.ImageReader;

public final class IsolatedReader
{
    public final ImageReader reader;

    public IsolatedReader(ImageReader reader)
    {
        this.reader = reader;
    }
}
