/*
 * Looks up camera characteristics once per camera id and keeps them in a map, going through a
 * camera manager wrapper chosen for the running Android version. create picks the wrapper, and
 * getCharacteristics serves repeated ids from the map and queries the wrapper only on a miss.
 */
package app.dispatch;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;

/** Responsible for retrieving and caching {@link CameraCharacteristics} objects. */
public final class CameraCharacteristicsCache
{
    public final ArrayMap<String, CameraCharacteristicsCompat> characteristicsCache = new ArrayMap(4);
    public final CameraCompatBaseImpl impl;

    public CameraCharacteristicsCache(CameraCompatBaseImpl impl)
    {
        this.impl = impl;
    }

    public static CameraCharacteristicsCache create(Context context, Handler handler)
    {
        CameraCompatBaseImpl impl;
        // Checked from newest release to oldest, so API 30 and above get CameraManagerApi30, API
        // 29 gets CameraManagerApi29, API 28 gets CameraManagerApi28, and anything older gets the
        // base implementation built with the handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            impl = new CameraManagerApi30(context, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            impl = new CameraManagerApi29(context, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            impl = new CameraManagerApi28(context, null);
        } else {
            impl = new CameraCompatBaseImpl(context, new CameraCompatBaseImpl(handler));
        }

        return new CameraCharacteristicsCache(impl);
    }

    public final CameraCharacteristicsCompat getCharacteristics(String cameraId) throws CameraAccessExceptionCompat
    {
        CameraCharacteristicsCompat cached;
        // The platform query runs while the map lock is held, so concurrent misses for the same id
        // make only one query, and every lookup waits while a query is in progress.
        synchronized (this.characteristicsCache) {
            cached = this.characteristicsCache.get(cameraId);

            if (cached == null) {
                try {
                    CameraCharacteristics characteristics = this.impl.getCameraCharacteristics(cameraId);
                    cached = new CameraCharacteristicsCompat(characteristics, cameraId);
                    // Stored only after a successful query, so a failed lookup leaves no entry and
                    // the next call for that id queries again.
                    this.characteristicsCache.put(cameraId, cached);
                } catch (AssertionError e) {
                    throw new CameraAccessExceptionCompat(e.getMessage(), e);
                }
            }
        }

        return cached;
    }
}
