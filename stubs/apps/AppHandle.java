// Stand-in for the Firebase core library's app instance (FirebaseApp): replacement written from its callers.
package apps;

import java.util.HashMap;

public final class AppHandle {
    private static final HashMap<String, AppHandle> instances = new HashMap<>();

    private boolean deleted;

    /** The app registered under the name; throws IllegalStateException when there is none. */
    public static AppHandle getInstance(String name) {
        synchronized (instances) {
            AppHandle app = instances.get(name);
            if (app == null) throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            return app;
        }
    }

    /** Removes the app from the registry; a second delete is refused. */
    public void delete() {
        synchronized (instances) {
            // A second delete throws here; FirebaseApp's delete just returns.
            if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
            deleted = true;
            instances.values().remove(this);
        }
    }
}
