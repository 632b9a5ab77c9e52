// Stand-in for the camera library's ConstantObservable: replacement written from its callers.
package androidx.camera.core.impl;

/** An observable whose value never changes: its value future is already complete. */
public final class ConstantObservable
{
    public final ImmediateFuture valueFuture;

    public ConstantObservable(Object value)
    {
        this.valueFuture = new ImmediateFuture(value);
    }

    /** The camera library's ImmediateFuture: a future that holds its value from the start. */
    public static final class ImmediateFuture
    {
        public final Object value;

        public ImmediateFuture(Object value)
        {
            this.value = value;
        }
    }
}
