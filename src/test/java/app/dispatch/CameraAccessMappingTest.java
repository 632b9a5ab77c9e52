package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A platform camera access failure reaches the caller as the compat exception. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraAccessMappingTest.DisabledCameraManager.class)
public class CameraAccessMappingTest
{
    /** A camera service whose cameras are disabled by policy. */
    @Implements(CameraManager.class)
    public static class DisabledCameraManager
    {
        @Implementation
        protected CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessException
        {
            // Every lookup fails, so the cache never receives characteristics it could store.
            throw new CameraAccessException(CameraAccessException.CAMERA_DISABLED, "camera " + cameraId + " disabled");
        }
    }

    @Test
    public void platformAccessFailureBecomesCompatExceptionAndIsNotCached()
    {
        CameraCharacteristicsCache cache = CameraCharacteristicsCache.create(RuntimeEnvironment.getApplication(), null);
        // Asked twice so the second call shows the failure is raised again rather than remembered
        // from the first.
        for (int attempt = 0; attempt < 2; attempt++) {
            try {
                cache.getCharacteristics("0");
                fail("expected CameraAccessExceptionCompat");
            } catch (CameraAccessExceptionCompat e) {
                // The compat exception keeps the platform reason code, the platform exception
                // itself as cause, and that exception's message.
                assertEquals(CameraAccessException.CAMERA_DISABLED, e.reason);
                assertSame(CameraAccessException.class, e.getCause().getClass());
                assertEquals(((CameraAccessException) e.getCause()).getMessage(), e.getMessage());
            }
        }
        // A failed lookup leaves no entry behind.
        assertEquals(0, cache.characteristicsCache.size());
    }
}
