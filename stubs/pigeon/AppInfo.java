// Stand-in for the app-core plugin's app description message: replacement written from its callers.
package pigeon;

import core.AppResult;

import java.util.Map;

public final class AppInfo extends AppResult {
    public String name;
    public AppOptions options;
    public Boolean dataCollectionEnabled;
    public Map pluginConstants;
}
