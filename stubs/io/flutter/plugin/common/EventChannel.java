// Stand-in for the Flutter engine's EventChannel: on the other side's "listen" it hands the
// stream listener a sender whose events travel back as success envelopes. Written from its callers.
package io.flutter.plugin.common;

import channels.StreamListener;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMethodCodec codec = StandardMethodCodec.INSTANCE;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamListener handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            if (call.method.equals("listen")) {
                handler.onListen(call.arguments, event -> messenger.send(name, codec.encodeSuccessEnvelope(event), null));
            } else if (call.method.equals("cancel")) {
                // Flutter answers with an error when no stream is active; this stub always
                // cancels.
                handler.onCancel(call.arguments);
            } else {
                reply.reply(null);
                return;
            }
            reply.reply(codec.encodeSuccessEnvelope(null));
        });
    }
}
