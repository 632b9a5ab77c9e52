// Stand-in for an unidentified outside library's entry registry: replacement written from its callers.
package app.cache;

import java.util.HashMap;

/** Entries by key; lock guards the map. Released entries stay registered. */
public final class EntryRegistry
{
    public final Object lock = new Object();
    public final HashMap<EntryKey, Entry> entries = new HashMap<>();

    public void release(Entry entry)
    {
        entry.release();
    }
}
