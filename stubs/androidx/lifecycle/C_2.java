// Stand-in for the lifecycle library's MediatorLiveData source (private there): replacement written from its callers.
package androidx.lifecycle;

public final class C_2<V> implements Observer<V> {
    public final LiveData<V> a;
    public final Observer<? super V> b;

    public C_2(LiveData<V> source, Observer<? super V> observer) {
        this.a = source;
        this.b = observer;
    }

    @Override
    public void onChanged(V value) {
        b.onChanged(value);
    }
}
