// Stand-in for the camera library's Observable.Observer: replacement written from its callers.
package androidx.camera.core.impl;

public interface u0_2
{
    /** A new value. */
    void a(Object value);

    void onError(Throwable t);
}
