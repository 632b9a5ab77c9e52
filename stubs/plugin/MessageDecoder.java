// Stand-in for the Flutter engine's standard message decoder object, under the name the files use.
package plugin;

import io.flutter.plugin.common.StandardMessageCodec;

import java.nio.ByteBuffer;

public final class MessageDecoder {
    public static final MessageDecoder INSTANCE = new MessageDecoder();

    private MessageDecoder() {
    }

    public static Object decode(ByteBuffer message) {
        return StandardMessageCodec.INSTANCE.decodeMessage(message);
    }
}
