// Stand-in for the camera library's bundled MutableLiveData copy: replacement written from its callers.
package androidx.lifecycle;

public class D_2<T> extends B_2<T>
{
}
