package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.h0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsFacadeTest {
    private final h0_2 service = new h0_2("1:42:android:test", Clock.fixed(Instant.ofEpochMilli(1700000000123L), ZoneOffset.UTC));
    private final AnalyticsBridge bridge = new AnalyticsBridge(service);

    @Test
    public void answersFromLoggedEventsAndSetProperties() {
        Bundle screen = new Bundle();
        screen.putString("screen_name", "Home");
        screen.putString("screen_class", "HomeActivity");
        bridge.logEvent("app", "screen_view", screen);
        assertEquals("Home", bridge.getCurrentScreenName());
        assertEquals("HomeActivity", bridge.getCurrentScreenClass());

        Bundle level = new Bundle();
        level.putString("origin", "app");
        level.putString("name", "level");
        level.putLong("value", 3L);
        level.putString("trigger_event_name", "level_up");
        bridge.setConditionalUserProperty(level);
        assertTrue(bridge.getUserProperties(null, null, false).isEmpty());

        bridge.logEvent("app", "level_up", null);
        Map properties = bridge.getUserProperties(null, null, false);
        assertEquals(3L, properties.get("level"));
        List conditional = bridge.getConditionalUserProperties("app", "lev");
        assertEquals(1, conditional.size());
        assertTrue(((Bundle) conditional.get(0)).getBoolean("active"));

        bridge.clearConditionalUserProperty("level", null, null);
        assertTrue(bridge.getUserProperties(null, null, false).isEmpty());
        assertNotEquals(bridge.generateEventId(), bridge.generateEventId());
    }

    @Test
    public void sessionIdIsSetByTheFirstLoggedEvent() throws Exception {
        FirebaseAnalytics analytics = new FirebaseAnalytics(service);
        assertNull(new AppInstanceIdCallable(analytics, 0).call());
        bridge.logEvent("app", "open", new Bundle());
        assertEquals(1700000000L, new AppInstanceIdCallable(analytics, 0).call());
        assertNull(bridge.getCachedAppInstanceId());
        String instanceId = (String) new AppInstanceIdCallable(analytics, 1).call();
        assertEquals(instanceId, bridge.getCachedAppInstanceId());
    }
}
