// Stand-in for the event-encoder library's ObjectEncoder (encode a value into a writer), under the
// name the files use.
package app.encoders;

public interface ChannelHandler {
    void encode(Object value, Object writer);
}
