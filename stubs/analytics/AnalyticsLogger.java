// Stand-in for the analytics connector's event logging: replacement written from its callers.
package analytics;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String origin, String name, Bundle params);
}
