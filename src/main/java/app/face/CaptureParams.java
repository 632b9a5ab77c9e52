/*
 * Immutable bundle of what one recording attempt needs: the owning camera activity, its video
 * encoder, the attempt id and the output file name.
 */
package app.face;

import app.video.encode.VideoEncoder;

public final class CaptureParams {
    public final VideoEncoder encoder;
    public final String videoFileName;
    public final int tryId;
    public final BaseCameraActivity owner;

    public CaptureParams(BaseCameraActivity owner, VideoEncoder encoder, int tryId, String videoFileName) {
        this.owner = owner;
        this.encoder = encoder;
        this.tryId = tryId;
        this.videoFileName = videoFileName;
    }
}
