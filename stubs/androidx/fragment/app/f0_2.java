// Stand-in for the fragment library's internal special-effects operation: replacement written from its callers.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.HashSet;

/** Completes once every effect started for it has reported its end. */
public final class f0_2
{
    final HashSet<f_2> effects = new HashSet<>();
    private final ArrayList<Runnable> completionListeners = new ArrayList<>();

    public f0_2(Runnable onComplete)
    {
        completionListeners.add(onComplete);
    }

    /** Marks the effect finished; the last one runs the completion listeners. */
    public void c(f_2 effect)
    {
        if (effects.remove(effect) && effects.isEmpty()) {
            for (Runnable listener : completionListeners) {
                listener.run();
            }
            completionListeners.clear();
        }
    }
}
