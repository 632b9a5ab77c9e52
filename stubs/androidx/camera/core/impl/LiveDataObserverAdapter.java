// Stand-in for the camera library's LiveDataObservable observer adapter: replacement written from its callers.
package androidx.camera.core.impl;

import androidx.lifecycle.Observer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Forwards a LiveData's results to an observable observer on its executor while active. */
public final class LiveDataObserverAdapter implements Observer<LiveDataResult>
{
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final ObservableObserver observer;
    public final Executor executor;

    public LiveDataObserverAdapter(Executor executor, ObservableObserver observer)
    {
        this.executor = executor;
        this.observer = observer;
    }

    @Override
    public void onChanged(LiveDataResult result)
    {
        executor.execute(() -> {
            if (active.get()) {
                // Always passes the value on. The camera library's adapter calls onError instead
                // when the result holds an error.
                observer.onNewData(result.value);
            }
        });
    }
}
