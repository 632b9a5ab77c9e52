package recording;

import app.log.Logger;
import app.video.encode.VideoEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stores one NV21 preview frame in the encoder's temp folder, then queues the file, with the time
 * since the previous frame, for the encoder's frame reader.
 */
public final class FrameWriter implements Runnable {
    public final VideoEncoder encoder;
    public final byte[] frame;
    public final File file;
    public final long frameInterval;

    public FrameWriter(VideoEncoder encoder, byte[] frame, File file, long frameInterval) {
        this.encoder = encoder;
        this.frame = frame;
        this.file = file;
        this.frameInterval = frameInterval;
    }

    @Override
    public void run() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(frame);
        } catch (IOException e) {
            Logger.error(e);
            // A frame that could not be written is neither timed nor queued.
            return;
        }
        String path = file.getPath();
        // The interval is stored before the path is queued, so it is there when the reader takes
        // the path.
        encoder.timestamps.put(path, frameInterval);
        try {
            encoder.fileQueue.put(path);
        } catch (InterruptedException e) {
            // If interrupted, the file stays written and timed but is never queued.
            Logger.error(e);
        }
    }
}
