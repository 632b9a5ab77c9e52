// Stand-in for the camera library's dispatched event: replacement written from its callers.
package camera;

public class Event
{
}
