// Stand-in for the camera library's ConstantObservable: replacement written from its callers.
package androidx.camera.core.impl;

/** An observable whose value never changes: its value future is already complete. */
public final class X_2
{
    public final Value a;

    public X_2(Object value)
    {
        this.a = new Value(value);
    }

    /** The camera library's ImmediateFuture: a future that holds its value from the start. */
    public static final class Value
    {
        public final Object b;

        public Value(Object value)
        {
            this.b = value;
        }
    }
}
