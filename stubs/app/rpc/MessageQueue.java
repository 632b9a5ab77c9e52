// Stand-in for the RPC library's message deframer (delivers queued messages as they are requested): replacement written from its callers.
package app.rpc;

import java.util.ArrayDeque;
import java.util.function.Consumer;

public final class MessageQueue {

    public long pendingCount;
    public final ArrayDeque<Object> messages = new ArrayDeque<>();
    private final Consumer<Object> sink;
    private boolean closed;

    public MessageQueue(Consumer<Object> sink) {
        this.sink = sink;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    /** Hands queued messages to the sink while requests are outstanding. */
    public void deliver() {
        while (pendingCount > 0 && !messages.isEmpty()) {
            pendingCount--;
            sink.accept(messages.poll());
        }
    }

    public void request(int numMessages) {
        pendingCount += numMessages;
        deliver();
    }
}
