package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import org.junit.Test;

/** The compact map iterator: removal while iterating, and changes made behind its back. */
public class CollectionIteratorTest
{
    @Test
    public void removingWhileIteratingStillVisitsEveryKeyOnce()
    {
        // Keys, values and the number of entries in use.
        ElementList map = new ElementList(new Object[] {"a", "b", "c"}, new Object[] {1, 2, 3}, 3);
        CollectionIterator keys = new CollectionIterator(map, 0);
        List<Object> seen = new ArrayList<>();
        while (keys.hasNext()) {
            Object key = keys.next();
            seen.add(key);
            if (key.equals("a")) {
                keys.remove();
                try {
                    keys.remove();
                    fail("a second remove without next must fail");
                } catch (IllegalStateException expected) {
                }
            }
        }
        // After removing a, the keys come as a, c, b; each key is still seen exactly once.
        assertEquals(List.of("a", "c", "b"), seen);
        assertEquals(2, map.size);

        CollectionIterator values = new CollectionIterator(map, 2);
        // A removal made through the map, not the iterator, makes the next call throw.
        map.remove("b");
        try {
            values.next();
            fail("a change behind the iterator must be reported");
        } catch (ConcurrentModificationException expected) {
        }
        // An empty map's iterator has nothing to return.
        assertFalse(new CollectionIterator(new ElementList(new Object[0], new Object[0], 0), 1).hasNext());
    }
}
