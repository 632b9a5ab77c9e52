package collections;

import java.util.LinkedHashMap;

/** Kind 0: a request's HTTP headers, name to value, in the order they were put. */
public final class HeaderMap extends LinkedHashMap<String, String> {
    public final int kind;

    /**
     * A repeated put replaces the value but keeps the header's first position.
     */
    public HeaderMap(int kind) {
        this.kind = kind;
    }
}
