// Stand-in for the camera library's Observable.Observer: replacement written from its callers.
package androidx.camera.core.impl;

public interface ObservableObserver
{
    /** A new value. */
    void onNewData(Object value);

    void onError(Throwable t);
}
