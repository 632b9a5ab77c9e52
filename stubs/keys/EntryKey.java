// Stand-in for the document database client's document key in its local store: replacement written from its callers.
package keys;

public final class EntryKey {
    public final String path;

    public EntryKey(String path) {
        this.path = path;
    }
}
