package app.face.web;

import android.media.MediaMuxer;
import android.util.Size;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMuxer;

/** The device's MP4 muxer under Robolectric: its file starts with the MP4 file-type box, then the samples. */
@Implements(MediaMuxer.class)
public class Mp4MuxerShadow extends ShadowMediaMuxer {
    private static final byte[] FILE_TYPE = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};

    /** The device's AVC encoder: one output sample per frame, buffers of the frame's size. */
    public static void addAvcEncoder(Size frame) {
        // 12 bits a pixel, as 4:2:0 YUV frames take: 320 × 240 gives 115 200 bytes, for both input
        // and output buffers.
        int size = frame.getWidth() * frame.getHeight() * 3 / 2;
        // Each input buffer is copied to the output unchanged, so one frame gives one sample.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(size, size, (in, out) -> out.put(in)));
    }

    @Implementation
    protected static long nativeSetup(FileDescriptor fd, int format) throws IOException {
        // Not closed: the descriptor stays the muxer's.
        new FileOutputStream(fd).write(FILE_TYPE);
        return ShadowMediaMuxer.nativeSetup(fd, format);
    }
}
