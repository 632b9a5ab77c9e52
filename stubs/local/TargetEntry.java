// Stand-in for the document database client's target data: replacement written from its callers.
package local;

/** A listened-to query (key) under its target id. */
public final class TargetEntry {
    public final Object key;
    public final int targetId;

    public TargetEntry(Object key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }
}
