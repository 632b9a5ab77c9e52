// Stand-in for the Flutter plugin's registry of disposable resources: replacement written from its callers.
package registry;

import java.util.HashMap;

public final class Registry {
    public final HashMap entries = new HashMap();
}
