// Stand-in for the messaging library's request map: replacement written from its callers.
package collections;

import java.util.HashMap;

public final class KeyedMap<K, V> extends HashMap<K, V> {
}
