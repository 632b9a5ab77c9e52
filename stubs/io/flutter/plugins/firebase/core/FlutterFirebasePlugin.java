// Stand-in for the app-core plugin's plugin interface: replacement written from its callers.
package io.flutter.plugins.firebase.core;

import components.AppInstance;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface FlutterFirebasePlugin {
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    /** Constants this plugin reports to Dart for the app. */
    Map getPluginConstantsForFirebaseApp(AppInstance app);
}
