// Stand-in for the lifecycle library's MediatorLiveData.Source (private there): replacement written from its callers.
package androidx.lifecycle;

public final class Source<V> implements Observer<V> {
    public final LiveData<V> liveData;
    public final Observer<? super V> observer;

    public Source(LiveData<V> source, Observer<? super V> observer) {
        this.liveData = source;
        this.observer = observer;
    }

    @Override
    public void onChanged(V value) {
        // Forwards every call. MediatorLiveData's Source skips values whose version it has already
        // passed on.
        observer.onChanged(value);
    }
}
