// Stand-in for the camera library's ImageProxy as the analysis callback holds it: replacement written from its callers.
package app.capture;

public interface CaptureFrame
{
    void close();
}
