// Stand-in for the camera video library's VideoEncoderSession as its surface-result consumer sees it.
package app.camera3;

public final class VideoEncoderSession {
    public Object activeSurface;
    public Object releasedCompleter;
    public Object videoEncoder;
    public boolean released;

    public VideoEncoderSession(Object surface, l0.i_2 releasedCompleter, h0.A_2 encoder) {
        this.activeSurface = surface;
        this.releasedCompleter = releasedCompleter;
        this.videoEncoder = encoder;
    }

    /** Ends the session once its surface is given back: the encoder is released. */
    public void terminateNow() {
        if (!released && activeSurface == null) {
            released = true;
            ((h0.A_2) videoEncoder).release();
        }
    }
}
