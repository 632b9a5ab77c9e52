// Stand-in for the camera video library's EncodedData (one encoded frame): replacement written from its callers.
package app.video;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public final class EncodedFrame
{
    public final ByteBuffer data;
    public final MediaCodec.BufferInfo info;

    public EncodedFrame(ByteBuffer data, MediaCodec.BufferInfo info)
    {
        this.data = data;
        this.info = info;
    }
}
