// Stand-in for the messaging plugin's reply map: replacement written from its callers.
package maps;

import java.util.LinkedHashMap;

public final class OrderedMap extends LinkedHashMap<Object, Object> {
    public OrderedMap(int initialCapacity) {
        super(initialCapacity == 0 ? 16 : initialCapacity);
    }
}
