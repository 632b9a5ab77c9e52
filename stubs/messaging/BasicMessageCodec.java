// Stand-in for the Flutter engine's MessageCodec under the name the camera plugin's files use.
package messaging;

import java.nio.ByteBuffer;

public interface BasicMessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
