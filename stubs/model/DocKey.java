// Stand-in for the document database client's document key: replacement written from its callers.
package model;

/** The slash-separated path of one document, the key under which a store keeps it. */
public final class DocKey {
    public final String path;

    public DocKey(String path) {
        this.path = path;
    }
}
