// Stand-in for the camera library's Config.Option: replacement written from its callers.
package androidx.camera.core.impl;

/** An option of a camera configuration, named by its id. */
public final class e_2
{
    public final String a;
    public final Class<?> b;

    public e_2(String id, Class<?> valueClass)
    {
        this.a = id;
        this.b = valueClass;
    }
}
