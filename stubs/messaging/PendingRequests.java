// Stand-in for the push messaging library's token request deduplicator: replacement written from its callers.
package messaging;

import collections.KeyedMap;

/** A token request per key is in flight at most once. */
public final class PendingRequests {
    public final KeyedMap<String, Object> pending = new KeyedMap<>();
}
