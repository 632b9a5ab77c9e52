// Stand-in for the Flutter engine's BasicMessageChannel.Reply, under the name TaskAdapter uses.
package channels;

public interface MessageReply {
    void onMethodResult(Object reply);
}
