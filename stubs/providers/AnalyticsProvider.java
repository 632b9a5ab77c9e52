// Stand-in for the app-core library's provider of the analytics connector: replacement written from its callers.
package providers;

public interface AnalyticsProvider {
    /** The connector, or null when analytics is not in the app. */
    Object get();
}
