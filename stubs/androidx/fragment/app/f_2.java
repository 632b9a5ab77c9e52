// Stand-in for the fragment library's internal special-effects animation info: replacement written from its callers.
package androidx.fragment.app;

/** One animation effect of an operation; c.b is the operation that waits for it. */
public final class f_2
{
    public final Info c;

    public f_2(f0_2 operation)
    {
        this.c = new Info(operation);
        operation.effects.add(this);
    }

    public static final class Info
    {
        public final Object b;

        Info(Object operation)
        {
            this.b = operation;
        }
    }
}
