// Stand-in for the document database client's RPC method descriptor: replacement written from its callers.
package scheduling;

public final class Scheduler {
    public final String method;

    public Scheduler(String method) {
        this.method = method;
    }
}
