// Stand-in for the document database client's reference set: replacement written from its callers.
package local;

import common.IteratorAdapter;

import keys.EntryKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The document keys each target refers to. */
public final class KeyIndex {
    private final Map<Integer, List<EntryKey>> keys = new HashMap<>();

    public Iterable<EntryKey> keysFor(int targetId) {
        List<EntryKey> list = keys.getOrDefault(targetId, new ArrayList<>());
        return () -> new IteratorAdapter(list.iterator());
    }
}
