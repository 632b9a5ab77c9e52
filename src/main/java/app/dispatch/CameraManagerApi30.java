package app.dispatch;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import com.google.android.gms.internal.measurement.S1_2;

import java.util.Set;

public final class CameraManagerApi30 extends CameraManagerApi29
{

    public CameraManagerApi30(Context context, S1_2 params)
    {
        super(context, params);
    }

    @Override
    public final Set s() throws CameraAccessExceptionCompat
    {
        try {
            // The checked platform exception from getConcurrentCameraIds is rethrown as
            // CameraAccessExceptionCompat.
            return ((CameraManager)this.b).getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }


}
