// Stand-in for the camera library's camera-control state flags: replacement written from its callers.
package app.control;

public final class ControlState
{
    public boolean released;
    public boolean stopRequested;
}
