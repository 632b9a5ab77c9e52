// Stand-in for the camera library's image-writer release listener (ImageWriter.OnImageReleasedListener as it relays it): replacement written from its callers.
package app.image;

import android.media.ImageWriter;

public interface ImageReleaseListener
{
    /** An image queued to the writer was released and its buffer can be reused. */
    void onImageReleased(ImageWriter writer);
}
