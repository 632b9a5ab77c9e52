// Stand-in for the camera library's closeable step of a teardown: replacement written from its callers.
package camera;

public interface Closer
{
    void close();
}
