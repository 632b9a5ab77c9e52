// Stand-in for the analytics connector interface: replacement written from its callers.
package analytics;

public interface AnalyticsConnector {
}
