package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;

import app.measurement.AppMeasurement;
import app.measurement.ConsentKind;
import app.measurement.ConsentStatus;
import app.measurement.EventDispatcher;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionWrapperTest {
    @Test
    public void consentStringIsWrittenAndReadBack() {
        SessionWrapper consent = new SessionWrapper(17);
        consent.setConsent(ConsentKind.AD_STORAGE, ConsentStatus.API);
        consent.setConsentFromCode(ConsentKind.AD_USER_DATA, -30);

        // The string reads back unchanged.
        assertEquals("1507", consent.toString());
        assertEquals("1507", SessionWrapper.fromString(consent.toString()).toString());
        // A leading digit other than 1, or a string too short, gives the default "1000".
        assertEquals("1000", SessionWrapper.fromString("2507").toString());
        assertEquals("1000", SessionWrapper.fromString("150").toString());
    }

    @Test
    public void aLibraryWithoutANameIsListedWithItsVersion() {
        Set<LibraryVersion> versions = new HashSet<>();
        versions.add(new LibraryVersion(null, "1.0"));
        // A null name prints as "null", joined to the version by a slash.
        assertEquals("null/1.0", LibraryVersionInfo.formatVersions(versions));
    }

    @Test
    public void tokenStoreIsClearedOnceAfterARestore() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        prefs.edit().putString(SessionWrapper.tokenKey("p", "t"), "restored").commit();

        // The first construction empties the whole store, not just this key.
        new SessionWrapper(context);
        assertTrue(prefs.getAll().isEmpty());

        prefs.edit().putString(SessionWrapper.tokenKey("p", "t"), "fresh").commit();
        // A second construction keeps the entry, so the store is cleared only once; the key for
        // ("p", "t") is "p|T|t|*".
        new SessionWrapper(context);
        assertEquals("fresh", prefs.getString("p|T|t|*", null));
    }

    @Test
    public void eventWithAppIdIsLoggedOnTheWorkerAndOneWithoutIsDropped() throws InterruptedException {
        AppMeasurement host = new AppMeasurement("1:app");
        SessionWrapper logger = new SessionWrapper(0, new EventDispatcher(host));
        Bundle params = new Bundle();
        params.putLong("value", 3);

        // An empty app id is dropped, so exactly one event must arrive.
        logger.logEvent("", "dropped", params);
        logger.logEvent("1:app", "purchase", params);
        // logEvent hands off to a worker, so this polls up to 100 × 20 ms = 2 s.
        for (int i = 0; i < 100 && host.events.events.isEmpty(); i++) {
            Thread.sleep(20);
        }

        assertEquals(1, host.events.events.size());
        Bundle event = host.events.events.get(0);
        assertEquals("purchase", event.getString("name"));
        assertEquals("1:app", event.getString("origin"));
        assertEquals(3, event.getBundle("params").getLong("value"));
    }
}
