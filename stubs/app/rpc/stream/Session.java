// Stand-in for the RPC library's stream transport state: replacement written from its callers.
package app.rpc.stream;

import app.rpc.MessageQueue;

public final class Session {

    public final MessageQueue queue;
    public Throwable error;

    public Session(MessageQueue queue) {
        this.queue = queue;
    }

    /** Records the failure and stops further delivery. */
    public void handleError(Throwable t) {
        error = t;
        queue.close();
    }
}
