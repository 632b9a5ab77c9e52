// Stand-in for the event-encoder library's ObjectEncoder (encode a value into a context), under the
// name the files use.
package handler;

public interface ChannelHandler {
    void handle(Object value, Object context);
}
