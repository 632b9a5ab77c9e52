package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import app.location.NmeaListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Test
    public void nmeaMessagesReachTheAddedListener() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        List<String> messages = new ArrayList<>();
        ViewAndLocationHelper.addNmeaListener(manager, (NmeaListener) (message, timestamp) -> messages.add(message));

        shadowOf(manager).simulateNmeaMessage("$GPGGA,123519,4807.038,N", 5L);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("$GPGGA,123519,4807.038,N"), messages);
    }
}
