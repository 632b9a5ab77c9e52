// Stand-in for the app-core plugin's options message: replacement written from its callers.
package pigeon;

public class AppOptions {
    public String apiKey;
    public String appId;
    public String projectId;
    public String appName;
    public String databaseUrl;
    public String measurementId;
    public String storageBucket;
    /** The auth domain, kept per app name. */
    public String cacheValue;
}
