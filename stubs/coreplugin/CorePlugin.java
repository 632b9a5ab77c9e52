// Stand-in for the Flutter core plugin's shared state: the per-app settings it keeps.
package coreplugin;

import java.util.HashMap;

public final class CorePlugin {
    public static final HashMap appSettings = new HashMap();
}
