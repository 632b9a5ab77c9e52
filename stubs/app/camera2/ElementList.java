// Stand-in for the compact hash map behind CollectionIterator (Guava-style CompactHashMap): replacement written from its callers.
package app.camera2;

/** Keys and values in dense arrays; removing an entry moves the last entry into its slot. */
public final class ElementList
{
    public Object[] keys;
    public Object[] values;
    public int size;

    /** Grows by 32 on each change, so iterators can tell the map changed under them. */
    public int modCount;

    public ElementList(Object[] keys, Object[] values, int size)
    {
        this.keys = keys;
        this.values = values;
        this.size = size;
    }

    public boolean isEmpty()
    {
        return size == 0;
    }

    /** Removes the key's entry; returns its value, or null if the key is absent. */
    public Object remove(Object key)
    {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(keys[i], key)) {
                Object value = values[i];
                int last = size - 1;
                keys[i] = keys[last];
                values[i] = values[last];
                keys[last] = null;
                values[last] = null;
                size = last;
                modCount += 32;
                return value;
            }
        }
        return null;
    }
}
