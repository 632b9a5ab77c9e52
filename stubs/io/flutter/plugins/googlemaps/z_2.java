// Stand-in for the optimiser's merged holder under this name: a message reply (o sends the reply
// value back in the standard codec), or a Flutter system channel (b: its method channel, c: its
// provider).
package io.flutter.plugins.googlemaps;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;

public final class z_2 {
    /** The plugin's codec: the standard one, with its enums sent as their index. */
    private static final StandardMessageCodec CODEC = new StandardMessageCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            super.writeValue(stream, value instanceof Enum ? ((Enum<?>) value).ordinal() : value);
        }
    };
    public Object b;
    public Object c;
    private final BinaryMessenger.BinaryReply reply;

    public z_2(BinaryMessenger.BinaryReply reply) {
        this.reply = reply;
    }

    public void o(Object message) {
        reply.reply(CODEC.encodeMessage(message));
    }
}
