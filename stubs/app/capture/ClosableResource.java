// Stand-in for the camera library's ImageProxy as the analysis pipeline holds it: replacement written from its callers.
package app.capture;

public interface ClosableResource
{
    void close();
}
