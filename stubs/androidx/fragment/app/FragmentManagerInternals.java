// Stand-in for the fragment library's FragmentManager as its activity-result callback sees it (launched-for-result queue, fragment store).
package androidx.fragment.app;

import java.util.ArrayDeque;

import engine.ResponseWrapper;

public final class FragmentManagerInternals {
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public final ResponseWrapper fragmentStore = new ResponseWrapper();
}
