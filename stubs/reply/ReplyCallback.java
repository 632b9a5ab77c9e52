// Stand-in for the Flutter engine's BinaryMessenger.BinaryReply, under the name the files use.
package reply;

import java.nio.ByteBuffer;

public interface ReplyCallback {
    void reply(ByteBuffer reply);
}
