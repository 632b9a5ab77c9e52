// Stand-in for the app-core library's app (FirebaseApp-like): replacement written from its callers.
package components;

import android.content.Context;

import appcore.AppOptionsData;

import containers.ContentValuesBuilder;

import java.util.HashMap;

/** A named app with its options and its components (the Context, the app and the options to start with). */
public class AppInstance {
    public final String name;
    public final AppOptionsData options;
    public final ContentValuesBuilder components;
    private final Context context;
    private boolean deleted;

    protected AppInstance(String name, AppOptionsData options, Context context) {
        this.name = name;
        this.options = options;
        this.context = context;
        HashMap<Class, Object> registered = new HashMap<>();
        registered.put(Context.class, context);
        registered.put(AppInstance.class, this);
        registered.put(AppOptionsData.class, options);
        this.components = new ContentValuesBuilder(registered);
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void delete() {
        deleted = true;
    }

    /** Data collection follows the manifest's auto-init setting, on when it is absent. */
    public Boolean isDataCollectionEnabled() {
        ensureActive();
        // Only the preference is read; FirebaseApp also consults manifest meta-data when it is
        // unset.
        return context.getSharedPreferences("com.google.firebase.common.prefs:" + name, Context.MODE_PRIVATE)
                .getBoolean("firebase_data_collection_default_enabled", true);
    }

    public Object getComponent(Class type) {
        ensureActive();
        return components.get(type);
    }
}
