// Stand-in for the camera plugin's take-picture callback holder (its executor and callbacks): replacement written from its callers.
package capture;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;

import java.util.concurrent.Executor;

public final class Processor
{
    public final Executor executor;
    public final CameraCompatBaseImpl callbacks;

    public Processor(Executor executor, CameraCompatBaseImpl callbacks)
    {
        this.executor = executor;
        this.callbacks = callbacks;
    }
}
