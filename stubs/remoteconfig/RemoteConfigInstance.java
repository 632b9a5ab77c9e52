// Stand-in for the remote config library's component (instances per namespace): replacement written from its callers.
package remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigInstance {
    public final Map<String, RemoteConfigValues> namespaces = new HashMap<>();

    /** The instance of the default namespace "firebase". */
    public RemoteConfigValues getDefault() {
        // Missing namespaces give null in this stub, unlike the library, which creates them.
        return namespaces.get("firebase");
    }
}
