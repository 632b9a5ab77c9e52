// Stand-in for the RPC library's stream whose transport state takes message requests: replacement written from its callers.
package app.rpc;

public final class MessageDispatcher {

    public final MessageQueue state;

    public MessageDispatcher(MessageQueue state) {
        this.state = state;
    }
}
