package app.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import app.config.InitConfig;
import app.status.ErrorCode;
import face.errors.FaceError;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Initialising the SDK reads the core resource and starts the core; a licence is refused. */
@RunWith(RobolectricTestRunner.class)
public class InitTest {
    private static Object[] initialize(byte[] license) throws InterruptedException {
        InitConfig config = null;
        if (license != null) {
            config = new InitConfig();
            config.license = license;
        }
        AtomicReference<Object[]> result = new AtomicReference<>();
        FaceSdkManager.getInstance().initialize(RuntimeEnvironment.getApplication(), config,
                (success, error) -> result.set(new Object[] {success, error}));
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void initDeinitThenALicenceIsRefused() throws InterruptedException {
        // A device always has an Android ID; Robolectric's starts empty.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e");
        Object[] done = initialize(null);
        assertTrue((Boolean) done[0]);
        assertTrue(FaceSdkManager.getInstance().deinitialize());

        Object[] refused = initialize(new byte[] {1, 2, 3});
        assertFalse((Boolean) refused[0]);
        assertEquals(ErrorCode.BAD_LICENSE, ((FaceError) refused[1]).code);
    }
}
