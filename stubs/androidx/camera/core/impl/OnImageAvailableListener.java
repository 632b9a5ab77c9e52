// Stand-in for the camera library's ImageReaderProxy.OnImageAvailableListener: replacement written from its callers.
package androidx.camera.core.impl;

public interface OnImageAvailableListener
{
    /** A new image can be read from the reader. */
    void onImageAvailable(ImageReaderProxy reader);
}
