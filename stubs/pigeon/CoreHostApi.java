// Stand-in for the app-core plugin's host API: replacement written from its callers.
package pigeon;

import appcore.AppOptionsData;

import java.util.HashMap;

public class CoreHostApi {
    /** Auth domain per app name. */
    public static final HashMap cache = new HashMap();

    public static AppOptions toAppOptions(AppOptionsData data) {
        AppOptions options = new AppOptions();
        options.apiKey = data.apiKey;
        options.appId = data.appId;
        options.projectId = data.projectId;
        options.appName = data.appName;
        options.databaseUrl = data.databaseUrl;
        options.measurementId = data.measurementId;
        options.storageBucket = data.storageBucket;
        return options;
    }
}
