// Stand-in for the app-core library's options (FirebaseOptions-like): replacement written from its callers.
package appcore;

public final class AppOptionsData {
    public final String appId;
    public final String apiKey;
    public final String projectId;
    public final String appName;
    public final String databaseUrl;
    public final String measurementId;
    public final String storageBucket;

    public AppOptionsData(String appId, String apiKey, String projectId, String appName, String databaseUrl, String measurementId, String storageBucket) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.projectId = projectId;
        this.appName = appName;
        this.databaseUrl = databaseUrl;
        this.measurementId = measurementId;
        this.storageBucket = storageBucket;
    }
}
