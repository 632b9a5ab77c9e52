// Stand-in for the app-core plugin's plugin registry: replacement written from its callers.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

import components.AppInstance;

import tasks.PendingTask;

import java.util.HashMap;
import java.util.Map;

public final class FlutterFirebasePluginRegistry {
    /** Plugins by channel name. */
    public static final Map<String, FlutterFirebasePlugin> registeredPlugins = new HashMap<>();

    private FlutterFirebasePluginRegistry() {
    }

    /** Each registered plugin's constants for the app, under the plugin's channel name. */
    public static PendingTask getPluginConstantsForFirebaseApp(AppInstance app) {
        TaskCompletionSource source = new TaskCompletionSource();
        FlutterFirebasePlugin.cachedThreadPool.execute(() -> {
            try {
                HashMap<String, Object> constants = new HashMap<>();
                synchronized (registeredPlugins) {
                    for (Map.Entry<String, FlutterFirebasePlugin> entry : registeredPlugins.entrySet()) {
                        constants.put(entry.getKey(), entry.getValue().getPluginConstantsForFirebaseApp(app));
                    }
                }
                source.setResult(constants);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return new PendingTask(source.getTask());
    }
}
