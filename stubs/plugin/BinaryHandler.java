// Stand-in for the Flutter engine's BinaryMessenger.BinaryMessageHandler, under the name the files use.
package plugin;

import java.nio.ByteBuffer;

import reply.ReplyCallback;

public interface BinaryHandler {
    void onMessageReceived(ByteBuffer message, ReplyCallback reply);
}
