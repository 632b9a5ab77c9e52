package holder;

/**
 * Holds one value, handed out by get().
 */
public interface ValueHolder {
    Object get();
}
