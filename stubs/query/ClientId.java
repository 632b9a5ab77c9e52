// Stand-in for the document database client's query target: replacement written from its callers.
package query;

public final class ClientId {
    /** The collection the target reads. */
    public final String path;

    public ClientId(String path) {
        this.path = path;
    }
}
