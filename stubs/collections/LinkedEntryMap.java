// Stand-in for androidx.arch.core's SafeIterableMap (insertion-ordered linked entries): replacement written from its callers.
package collections;

public final class LinkedEntryMap {
    public LinkedEntry start;
    public LinkedEntry end;
    public int size;

    /** The entry whose key is the given one, or null. */
    public LinkedEntry getEntry(Object key) {
        LinkedEntry entry = start;
        while (entry != null && !entry.key.equals(key)) entry = entry.next;
        return entry;
    }
}
