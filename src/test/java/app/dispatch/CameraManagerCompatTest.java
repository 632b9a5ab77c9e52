package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.ArrayList;
import java.util.List;

import app.core.AvailabilityListener;
import app.executor.CameraExecutor;

/** The camera-manager compat of the running API level against Robolectric's camera service. */
@RunWith(RobolectricTestRunner.class)
public class CameraManagerCompatTest
{
    /**
     * Characteristics carrying only a lens facing, which is all addCamera and the facing check
     * below need.
     */
    private static CameraCharacteristics facing(int lensFacing)
    {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, lensFacing);
        return characteristics;
    }

    @Test
    public void compatOpensCameraReadsCharacteristicsAndReportsAvailability() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager manager = context.getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("1", facing(CameraCharacteristics.LENS_FACING_FRONT));
        CameraCharacteristicsCache cache = CameraCharacteristicsCache.create(context, new Handler(Looper.getMainLooper()));
        // The running API level selects the API 30 variant; the rest of this test describes that
        // variant.
        assertTrue(cache.impl instanceof CameraManagerApi30);

        CameraCharacteristicsCompat characteristics = cache.getCharacteristics("1");
        assertEquals("1", characteristics.cameraId);
        assertEquals(CameraCharacteristics.LENS_FACING_FRONT, (int) characteristics.characteristics.get(CameraCharacteristics.LENS_FACING));
        // A repeat lookup returns the same cached object, not a new wrapper.
        assertSame(characteristics, cache.getCharacteristics("1"));

        List<String> events = new ArrayList<>();
        // A direct executor runs each callback on the thread that posts it, so events are recorded
        // in arrival order.
        CameraExecutor executor = new CameraExecutor(Runnable::run);
        cache.impl.openCamera("1", executor, new CameraDevice.StateCallback() {
            @Override public void onOpened(CameraDevice camera) { events.add("opened " + camera.getId()); }
            @Override public void onDisconnected(CameraDevice camera) { events.add("disconnected"); }
            @Override public void onError(CameraDevice camera, int error) { events.add("error " + error); }
        });
        // Opening completes through the main looper; idle so onOpened has fired before
        // availability is watched.
        shadowOf(Looper.getMainLooper()).idle();

        AvailabilityListener listener = new AvailabilityListener() {
            @Override public void onCameraAvailable(String cameraId) { events.add("available " + cameraId); }
            @Override public void onCameraUnavailable(String cameraId) { events.add("unavailable " + cameraId); }
        };
        cache.impl.registerAvailabilityCallback(executor, listener);
        // Camera 2 comes and goes while the listener is registered; camera 3 arrives only after
        // unregistering and must add no event.
        shadowOf(manager).addCamera("2", facing(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(manager).removeCamera("2");
        cache.impl.unregisterAvailabilityCallback(listener);
        shadowOf(manager).addCamera("3", facing(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        // No "available 1" is expected: camera 1, present before registering, is not reported, and
        // open raised no disconnect or error.
        assertEquals(List.of("opened 1", "available 2", "unavailable 2"), events);
        assertTrue(cache.impl.getConcurrentCameraIds().isEmpty());
    }
}
