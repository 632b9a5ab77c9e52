// Stand-in for the camera library's callback holder of one capture: replacement written from its callers.
package capture;

public final class Owner
{
    public final Capture capture;

    public Owner(Capture capture)
    {
        this.capture = capture;
    }
}
