// Stand-in for the remote config library's personalization logger: replacement written from its callers.
package personalization;

import providers.AnalyticsProvider;

import java.util.HashMap;
import java.util.Map;

public final class Personalization {
    public final AnalyticsProvider analyticsProvider;
    /** The choice id logged last per key. */
    public final Map<String, String> assignments = new HashMap<>();

    public Personalization(AnalyticsProvider analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }
}
