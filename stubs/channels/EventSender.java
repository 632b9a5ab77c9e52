// Stand-in for the Flutter engine's EventChannel.EventSink, under the name the files use.
package channels;

public interface EventSender {
    void send(Object event);
}
