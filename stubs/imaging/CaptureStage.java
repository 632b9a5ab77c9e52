// Stand-in for the camera library's image capture as its snapshot step sees it (a reference to its pipeline holder): replacement written from its callers.
package imaging;

public final class CaptureStage
{
    public Object coordinatorRef;
}
