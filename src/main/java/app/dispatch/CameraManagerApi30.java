/*
 * Extends the API 29 wrapper for API 30 and above with a query for camera ids that can be opened
 * concurrently, inheriting camera opening and characteristics lookup from API 29.
 */
package app.dispatch;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;

import java.util.Set;

public final class CameraManagerApi30 extends CameraManagerApi29
{

    public CameraManagerApi30(Context context, CameraCompatBaseImpl params)
    {
        super(context, params);
    }

    @Override
    public final Set getConcurrentCameraIds() throws CameraAccessExceptionCompat
    {
        try {
            return ((CameraManager)this.target).getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            // Only CameraAccessException is wrapped; runtime exceptions propagate.
            throw new CameraAccessExceptionCompat(e);
        }
    }


}
