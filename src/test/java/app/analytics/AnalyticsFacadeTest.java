package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsFacadeTest {
    /**
     * Fixed clock at 1700000000123 ms, so the session id, in whole seconds, is 1700000000.
     */
    private final MeasurementClient service = new MeasurementClient("1:42:android:test", Clock.fixed(Instant.ofEpochMilli(1700000000123L), ZoneOffset.UTC));
    private final AnalyticsBridge bridge = new AnalyticsBridge(service);

    @Test
    public void sessionIdIsSetByTheFirstLoggedEvent() throws Exception {
        FirebaseAnalytics analytics = new FirebaseAnalytics(service);
        // Before any event is logged there is no session id.
        assertNull(new AppInstanceIdCallable(analytics, 0).call());
        bridge.logEvent("app", "open", new Bundle());
        assertEquals(1700000000L, new AppInstanceIdCallable(analytics, 0).call());
        // Reading the session id does not fill the bridge's cache; reading the instance id does,
        // as checked next.
        assertNull(bridge.getCachedAppInstanceId());
        String instanceId = (String) new AppInstanceIdCallable(analytics, 1).call();
        assertEquals(instanceId, bridge.getCachedAppInstanceId());
    }
}
