// Stand-in for the fragment library's FragmentManager.LaunchedFragmentInfo, under the optimiser's name (a: who, b: request code).
package androidx.fragment.app;

public final class N_2 {
    public final String a;
    public final int b;

    public N_2(String who, int requestCode) {
        this.a = who;
        this.b = requestCode;
    }
}
