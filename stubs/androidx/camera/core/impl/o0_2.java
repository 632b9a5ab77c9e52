// Stand-in for the camera library's LiveDataObservable observer adapter: replacement written from its callers.
package androidx.camera.core.impl;

import androidx.lifecycle.Observer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Forwards a LiveData's results to an observable observer on its executor while active. */
public final class o0_2 implements Observer<p0_2>
{
    public final AtomicBoolean a = new AtomicBoolean(true);
    public final u0_2 b;
    public final Executor c;

    public o0_2(Executor executor, u0_2 observer)
    {
        this.c = executor;
        this.b = observer;
    }

    @Override
    public void onChanged(p0_2 result)
    {
        c.execute(() -> {
            if (a.get()) {
                b.a(result.a);
            }
        });
    }
}
