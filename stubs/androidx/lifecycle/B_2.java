// Stand-in for the camera library's bundled LiveData copy: replacement written from its callers, on the real androidx LiveData.
package androidx.lifecycle;

public class B_2<T> extends LiveData<T>
{
    /** Removes the given observer. */
    public void j(Observer<? super T> observer)
    {
        removeObserver(observer);
    }

    /** Observes forever with the given observer. */
    public void f(Observer<? super T> observer)
    {
        observeForever(observer);
    }
}
