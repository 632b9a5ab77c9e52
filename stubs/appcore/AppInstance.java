// Stand-in for the app-core library's app under the initializer's name: the app of components.AppInstance.
package appcore;

import android.content.Context;

import java.util.HashMap;

public final class AppInstance extends components.AppInstance {
    private static final HashMap<String, AppInstance> instances = new HashMap<>();

    private AppInstance(String name, AppOptionsData options, Context context) {
        super(name, options, context);
    }

    /** A name may be used by one app at a time. */
    public static AppInstance create(AppOptionsData options, Context context, String name) {
        synchronized (instances) {
            if (instances.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            AppInstance app = new AppInstance(name, options, context.getApplicationContext());
            instances.put(name, app);
            return app;
        }
    }
}
