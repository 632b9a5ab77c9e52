// Stand-in for the camera library's StateObservable (observers with their executors, and the current state): replacement written from its callers.
package encoder;

import java.util.HashMap;
import java.util.Map;

import state.StateSnapshot;

public final class ObserverRegistry
{
    public final Map observers = new HashMap();
    public StateSnapshot current;

    public ObserverRegistry(StateSnapshot current)
    {
        this.current = current;
    }
}
