// Stand-in for the camera video library's MediaCodec callback of an encoder: replacement written from its callers.
package encoder;

public final class MediaEncoderCallback
{
    public final MediaEncoder encoder;

    /** Set once the codec was reset; later events of the old codec are ignored. */
    public boolean reset;

    public MediaEncoderCallback(MediaEncoder encoder)
    {
        this.encoder = encoder;
    }
}
