// Stand-in for the camera library's observable state value (the value or the error an observer is told): replacement written from its callers.
package state;

public final class StateSnapshot
{
    public final Object value;
    public final Throwable error;

    public StateSnapshot(Object value, Throwable error)
    {
        this.value = value;
        this.error = error;
    }
}
