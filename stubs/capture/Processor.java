// Stand-in for the camera plugin's take-picture callback holder (its executor and callbacks): replacement written from its callers.
package capture;

import com.google.android.gms.internal.measurement.S1_2;

import java.util.concurrent.Executor;

public final class Processor
{
    public final Executor executor;
    public final S1_2 callbacks;

    public Processor(Executor executor, S1_2 callbacks)
    {
        this.executor = executor;
        this.callbacks = callbacks;
    }
}
