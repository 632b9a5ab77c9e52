// Stand-in for the fragment library's FragmentManager under the optimiser's name (E: launched-for-result queue, c: fragment store).
package androidx.fragment.app;

import java.util.ArrayDeque;

import engine.ResponseWrapper;

public final class S_2 {
    public final ArrayDeque<N_2> E = new ArrayDeque<>();
    public final ResponseWrapper c = new ResponseWrapper();
}
