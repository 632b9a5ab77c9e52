// Stand-in for the camera library's Config.Option: replacement written from its callers.
package androidx.camera.core.impl;

/** An option of a camera configuration, named by its id. */
public final class ConfigOption
{
    public final String id;
    public final Class<?> valueClass;

    public ConfigOption(String id, Class<?> valueClass)
    {
        this.id = id;
        this.valueClass = valueClass;
    }
}
