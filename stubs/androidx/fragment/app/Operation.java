// Stand-in for the fragment library's internal special-effects operation (SpecialEffectsController.Operation): replacement written from its callers.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.HashSet;

/** Completes once every effect started for it has reported its end. */
public final class Operation
{
    final HashSet<AnimationInfo> effects = new HashSet<>();
    private final ArrayList<Runnable> completionListeners = new ArrayList<>();

    public Operation(Runnable onComplete)
    {
        completionListeners.add(onComplete);
    }

    /** Marks the effect finished; the last one runs the completion listeners. */
    public void completeSpecialEffect(AnimationInfo effect)
    {
        if (effects.remove(effect) && effects.isEmpty()) {
            for (Runnable listener : completionListeners) {
                listener.run();
            }
            completionListeners.clear();
        }
    }
}
