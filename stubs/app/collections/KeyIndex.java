// Stand-in for the document database client's reference set (keys by target): replacement written from its callers.
package app.collections;

import app.camera2.WrappedIterator;
import app.model.DocumentKey;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/** The document keys each target refers to. */
public final class KeyIndex {
    private final Map<Integer, Keys> byTarget = new HashMap<>();

    public Keys keysFor(int targetId) {
        Keys keys = byTarget.get(targetId);
        return keys != null ? keys : new Keys();
    }

    /** The keys of one target, iterated in path order. */
    public static final class Keys implements Iterable<DocumentKey> {
        public final TreeSet<DocumentKey> keys = new TreeSet<>((a, b) -> a.path.compareTo(b.path));

        @Override
        public WrappedIterator iterator() {
            return new WrappedIterator(keys.iterator());
        }
    }
}
