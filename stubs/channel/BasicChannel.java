// Stand-in for the Flutter engine's BasicMessageChannel as the camera plugin's host APIs set it up:
// a handler gets each decoded message and a reply to answer it with.
package channel;

import io.flutter.plugin.common.MessageReplyHolder;

import messaging.BasicMessageCodec;
import messaging.BinaryMessenger;

public final class BasicChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final BasicMessageCodec codec;

    /**
     * taskQueue is ignored; Flutter's channel dispatches the handler there.
     */
    public BasicChannel(BinaryMessenger messenger, String name, BasicMessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMessage(codec.decodeMessage(message), new MessageReplyHolder(reply)));
    }

    public interface MessageHandler {
        void onMessage(Object message, MessageReplyHolder reply);
    }
}
