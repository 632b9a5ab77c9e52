/*
 * Wraps the platform CameraManager for API 28 and is the base of the API 29 and API 30 wrappers.
 * Opening a camera and reading characteristics turn CameraAccessException, and any
 * RuntimeException recognized by isShutterSoundBug, into CameraAccessExceptionCompat, so callers
 * handle one checked exception type.
 */
package app.dispatch;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;

import app.core.AvailabilityListener;
import app.executor.CameraExecutor;

public class CameraManagerApi28 extends CameraCompatBaseImpl
{

    /** Whether the exception comes from the API 28 shutter sound bug. */
    public static boolean isShutterSoundBug(RuntimeException e)
    {
        boolean isBug = false;
        // Matches only on API 28 exactly, only when the exception's class is RuntimeException
        // itself rather than a subclass, and only when the top stack frame's method is
        // _enableShutterSound.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (e.getClass().equals(RuntimeException.class)) {
                StackTraceElement[] stackTrace = e.getStackTrace();
                if (stackTrace != null) {
                    if (stackTrace.length < 0) {
                        isBug = false;
                    } else {
                        if ("_enableShutterSound".equals(stackTrace[0].getMethodName())) {
                            isBug = true;
                        }
                    }
                }
            }
        }

        return isBug;
    }

    public CameraManagerApi28(Context context, CameraCompatBaseImpl params)
    {
        super(context, params);
    }

    @Override
    public void openCamera(String cameraId, CameraExecutor executor, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat
    {

        try {
            ((CameraManager) target).openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        } catch (IllegalArgumentException | SecurityException e) {
            throw e;
        } catch (RuntimeException e) {
            // Only the shutter-sound case is converted; any other runtime failure propagates as it
            // was thrown.
            if (isShutterSoundBug(e)) {
                throw new CameraAccessExceptionCompat(e);
            } else {
                throw e;
            }
        }

    }

    @Override
    public final void registerAvailabilityCallback(CameraExecutor executor, AvailabilityListener listener)
    {
        ((CameraManager) target).registerAvailabilityCallback(executor, listener);
    }

    @Override
    public final void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback)
    {
        ((CameraManager) target).unregisterAvailabilityCallback(callback);
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessExceptionCompat
    {
        try {
            // Applies the same shutter-sound conversion as openCamera to the base class lookup.
            return super.getCameraCharacteristics(cameraId);
        } catch (RuntimeException e) {
            if (isShutterSoundBug(e)) {
                throw new CameraAccessExceptionCompat(e);
            } else {
                throw e;
            }
        }
    }
}
