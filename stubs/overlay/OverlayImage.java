// Stand-in for the maps library's BitmapDescriptor (the overlay's image).
package overlay;

import android.graphics.Bitmap;

public final class OverlayImage {
    public final Bitmap bitmap;

    public OverlayImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
