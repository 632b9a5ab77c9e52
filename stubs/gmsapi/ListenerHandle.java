// Stand-in for the play-services ListenerHolder.ListenerKey: a listener and its type name, equal by listener identity and type.
package gmsapi;

public final class ListenerHandle {
    private final Object listener;
    private final String type;

    public ListenerHandle(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListenerHandle && ((ListenerHandle) o).listener == listener && ((ListenerHandle) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + type.hashCode();
    }
}
