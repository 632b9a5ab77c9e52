/*
 * Narrows the API 28 wrapper for API 29 and above: only CameraAccessException is converted to
 * CameraAccessExceptionCompat, and every other exception from opening a camera or reading its
 * characteristics propagates unchanged.
 */
package app.dispatch;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;

import app.executor.CameraExecutor;

public class CameraManagerApi29 extends CameraManagerApi28
{

    public CameraManagerApi29(Context context, CameraCompatBaseImpl params)
    {
        super(context, params);
    }

    @Override
    public final void openCamera(String cameraId, CameraExecutor executor, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat
    {
        // Unlike the API 28 version, IllegalArgumentException, SecurityException and any other
        // runtime exception reach the caller as thrown.
        try {
            ((CameraManager) target).openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }

    @Override
    public final CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessExceptionCompat
    {
        try {
            // Calls the platform directly rather than super.getCameraCharacteristics, so the shutter-sound check does not
            // apply here.
            return ((CameraManager) target).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            // Wrapping the checked platform exception keeps the compat exception type the same
            // across all the version-specific wrappers.
            throw new CameraAccessExceptionCompat(e);
        }
    }
}
