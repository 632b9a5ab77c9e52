// Stand-in for the holder of a listener that is told a code and a serializable value: replacement written from its callers.
package listeners;

import java.io.Serializable;

public final class ListenerHolder
{
    public interface Listener
    {
        void deliver(int code, Serializable value);
    }

    public final Listener listener;

    public ListenerHolder(Listener listener)
    {
        this.listener = listener;
    }
}
