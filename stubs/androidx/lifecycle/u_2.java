// Stand-in for androidx.lifecycle.LifecycleOwner under the optimiser's name.
package androidx.lifecycle;

public interface u_2 extends LifecycleOwner {
}
