// Stand-in for the fragment library's internal special-effects animation info (DefaultSpecialEffectsController.AnimationInfo): replacement written from its callers.
package androidx.fragment.app;

/** One animation effect of an operation; specialEffectsInfo.operation is the operation that waits for it. */
public final class AnimationInfo
{
    public final SpecialEffectsInfo specialEffectsInfo;

    public AnimationInfo(Operation operation)
    {
        this.specialEffectsInfo = new SpecialEffectsInfo(operation);
        operation.effects.add(this);
    }

    public static final class SpecialEffectsInfo
    {
        public final Object operation;

        SpecialEffectsInfo(Object operation)
        {
            this.operation = operation;
        }
    }
}
