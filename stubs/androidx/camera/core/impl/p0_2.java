// Stand-in for the camera library's LiveDataObservable result (a value): replacement written from its callers.
package androidx.camera.core.impl;

public final class p0_2
{
    public final Object a;

    public p0_2(Object a)
    {
        this.a = a;
    }
}
