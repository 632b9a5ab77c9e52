// Stand-in for the camera plugin's pigeon instance manager: keeps the host's instances and finds them by id.
package app.tasks;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public final class InstanceManager {
    /** Ids of instances the host adds start here, below are the Dart side's. */
    private static final long MIN_HOST_ID = 65536;
    private final Map<Long, Object> instances = new HashMap<>();
    private final Map<Object, Long> ids = new IdentityHashMap<>();
    private long nextId = MIN_HOST_ID;

    /** The instance's id, a new one if it was not kept yet. */
    public synchronized long add(Object instance) {
        Long id = ids.get(instance);
        if (id == null) {
            id = nextId++;
            ids.put(instance, id);
            instances.put(id, instance);
        }
        return id;
    }

    public synchronized Object get(long id) {
        return instances.get(id);
    }
}
