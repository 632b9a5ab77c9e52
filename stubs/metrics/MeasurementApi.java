// Stand-in for the measurement library's API interface: replacement written from its callers.
package metrics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    String getCurrentScreenName();

    String getCurrentScreenClass();

    int getMaxUserProperties(String origin);

    void beginAdUnitExposure(String adUnitId);

    void setConditionalUserProperty(Bundle property);

    long generateEventId();

    void clearConditionalUserProperty(String name, String expiredEventName, Bundle expiredEventParams);

    List getConditionalUserProperties(String origin, String namePrefix);

    void endAdUnitExposure(String adUnitId);

    Map getUserProperties(String origin, String namePrefix, boolean includeInternal);

    String getCachedAppInstanceId();

    void logEvent(String origin, String name, Bundle params);

    String getGmpAppId();
}
