// Stand-in for the camera library's LiveDataObservable result (a value): replacement written from its callers.
package androidx.camera.core.impl;

public final class LiveDataResult
{
    public final Object value;

    public LiveDataResult(Object value)
    {
        this.value = value;
    }
}
