// Stand-in for the camera library's event dispatcher (as a merged task hands it an event): replacement written from its callers.
package camera;

public interface Dispatcher
{
    void dispatch(Event event);
}
