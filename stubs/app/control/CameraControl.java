// Stand-in for the camera library's camera control: replacement written from its callers.
package app.control;

public final class CameraControl
{
    public final ControlState state = new ControlState();
}
