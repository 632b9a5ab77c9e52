// Stand-in for the camera library's Consumer (androidx.core.util.Consumer as the GL pieces take it): replacement written from its callers.
package app.function;

public interface Listener
{
    void accept(Object value);
}
