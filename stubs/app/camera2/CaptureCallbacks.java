// Stand-in for the camera library's CameraCaptureCallbacks.createComboCallback: replacement written from its callers.
package app.camera2;

import androidx.camera.core.impl.o_2;
import androidx.camera.core.impl.z_2;

import capture.CaptureResult;

public final class CaptureCallbacks
{
    /** One callback that tells both callbacks of each capture event, first then second. */
    public static o_2 combine(o_2 first, o_2 second)
    {
        return new o_2() {
            @Override
            public void a(int captureConfigId)
            {
                first.a(captureConfigId);
                second.a(captureConfigId);
            }

            @Override
            public void b(int captureConfigId, z_2 failure)
            {
                first.b(captureConfigId, failure);
                second.b(captureConfigId, failure);
            }

            @Override
            public void c(int captureConfigId, CaptureResult result)
            {
                first.c(captureConfigId, result);
                second.c(captureConfigId, result);
            }
        };
    }
}
