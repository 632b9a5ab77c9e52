// Stand-in for the camera library's ImageReaderProxy.OnImageAvailableListener: replacement written from its callers.
package androidx.camera.core.impl;

public interface l0_2
{
    /** A new image can be read from the reader. */
    void b(m0_2 reader);
}
