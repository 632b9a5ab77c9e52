package app.dispatch;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.google.android.gms.internal.measurement.S1_2;

import app.core.AvailabilityListener;
import app.executor.CameraExecutor;

public class CameraManagerApi28 extends S1_2
{

    /** Whether the exception comes from the API 28 shutter sound bug. */
    public static boolean isShutterSoundBug(RuntimeException e)
    {
        // Returns true only on SDK 28, and only for an exception whose class is exactly
        // RuntimeException (not a subclass) and whose top stack frame is _enableShutterSound.
        boolean isBug = false;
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

    public CameraManagerApi28(Context context, S1_2 params)
    {
        super(context, params);
    }

    @Override
    public void A(String cameraId, CameraExecutor executor, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat
    {

        // Checked access failures are wrapped. IllegalArgumentException and SecurityException
        // propagate unchanged. Any other RuntimeException is converted only when it matches the
        // shutter-sound case and is rethrown otherwise.
        try {
            ((CameraManager) b).openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        } catch (IllegalArgumentException | SecurityException e) {
            throw e;
        } catch (RuntimeException e) {
            if (isShutterSoundBug(e)) {
                throw new CameraAccessExceptionCompat(e);
            } else {
                throw e;
            }
        }

    }

    @Override
    public final void D(CameraExecutor executor, AvailabilityListener listener)
    {
        ((CameraManager) b).registerAvailabilityCallback(executor, listener);
    }

    @Override
    public final void J(CameraManager.AvailabilityCallback callback)
    {
        ((CameraManager) b).unregisterAvailabilityCallback(callback);
    }

    @Override
    public CameraCharacteristics q(String cameraId) throws CameraAccessExceptionCompat
    {
        // Only the shutter-sound RuntimeException becomes a CameraAccessExceptionCompat. All other
        // runtime exceptions propagate as they are.
        try {
            return super.q(cameraId);
        } catch (RuntimeException e) {
            if (isShutterSoundBug(e)) {
                throw new CameraAccessExceptionCompat(e);
            } else {
                throw e;
            }
        }
    }
}
