// Stand-in for the optimiser's merged holder of a message reply (reply sends the reply value
// back in the standard codec) and a Flutter system channel (methodChannel: its method channel,
// provider: its provider).
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;

public final class MessageReplyHolder {
    /** The plugin's codec: the standard one, with its enums sent as their index. */
    private static final StandardMessageCodec CODEC = new StandardMessageCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            super.writeValue(stream, value instanceof Enum ? ((Enum<?>) value).ordinal() : value);
        }
    };
    public Object methodChannel;
    public Object provider;
    private final BinaryMessenger.BinaryReply reply;

    public MessageReplyHolder(BinaryMessenger.BinaryReply reply) {
        this.reply = reply;
    }

    public void reply(Object message) {
        reply.reply(CODEC.encodeMessage(message));
    }
}
