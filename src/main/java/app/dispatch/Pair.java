package app.dispatch;

/** One entry of a detection result: its key and the value it carries. */
public final class Pair {
    public final Object key;
    public final Object value;

    /**
     * Either part may be null; nothing is checked.
     */
    public Pair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
