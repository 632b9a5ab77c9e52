// Stand-in for the camera library's surface processor frame listener: replacement written from its callers.
package app.stream;

import android.graphics.SurfaceTexture;

public interface StreamListener
{
    /** A new input frame was latched into the texture. */
    void onFrame(SurfaceTexture texture);
}
