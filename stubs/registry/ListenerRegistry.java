// Stand-in for a listener registry: listeners kept per key.
package registry;

import java.util.HashMap;
import java.util.HashSet;

import policy.PolicyListener;

public final class ListenerRegistry {
    public final HashMap<String, HashSet<PolicyListener>> entries = new HashMap<>();

    public ListenerRegistry(int kind) {
    }

    public void add(PolicyListener listener) {
        HashSet<PolicyListener> set = entries.get(listener.getKey());
        if (set == null) {
            set = new HashSet<>();
            entries.put(listener.getKey(), set);
        }
        set.add(listener);
    }
}
