// Stand-in for the Flutter engine's EventChannel.StreamHandler, under the name the files use.
package channels;

public interface StreamListener {
    void onListen(Object arguments, EventSender events);

    void onCancel(Object arguments);
}
