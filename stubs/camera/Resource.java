// Stand-in for the camera library's ImageProxy (a captured image that must be closed): replacement written from its callers.
package camera;

public interface Resource
{
    void close();
}
