// Stand-in for the camera video library's VideoEncoderSession as its surface-result consumer sees it.
package app.camera3;

public final class VideoEncoderSession {
    public Object activeSurface;
    public Object releasedCompleter;
    public Object videoEncoder;
    public boolean released;

    public VideoEncoderSession(Object surface, androidx.concurrent.futures.Completer releasedCompleter, androidx.camera.video.internal.encoder.Encoder encoder) {
        this.activeSurface = surface;
        this.releasedCompleter = releasedCompleter;
        this.videoEncoder = encoder;
    }

    /** Ends the session once its surface is given back: the encoder is released. */
    public void terminateNow() {
        if (!released && activeSurface == null) {
            released = true;
            ((androidx.camera.video.internal.encoder.Encoder) videoEncoder).release();
        }
    }
}
