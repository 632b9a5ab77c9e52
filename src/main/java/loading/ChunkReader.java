package loading;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.Callable;

/**
 * Reads one part of a file: length bytes from offset, with a positional read that other parts can
 * run alongside on the same channel.
 */
public final class ChunkReader implements Callable<byte[]> {
    public final long offset;
    public final int length;
    public final FileChannel channel;

    public ChunkReader(long offset, int length, FileChannel channel) {
        this.offset = offset;
        this.length = length;
        this.channel = channel;
    }

    @Override
    public byte[] call() throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(length);
        // A positional read may return fewer bytes than asked, so it loops; the channel's own
        // position never moves.
        while (buffer.hasRemaining()) {
            // At end of file it stops early, and the part is shorter than length.
            if (channel.read(buffer, offset + buffer.position()) < 0) {
                break;
            }
        }
        // Sized by the bytes actually read, not by length.
        byte[] part = new byte[buffer.position()];
        buffer.flip();
        buffer.get(part);
        return part;
    }
}
