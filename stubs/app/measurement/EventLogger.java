// Stand-in for the measurement library's service-side event logging interface: replacement written from its callers.
package app.measurement;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String appId, String eventName, Bundle params);
}
