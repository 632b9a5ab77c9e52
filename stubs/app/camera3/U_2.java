// Stand-in for the camera video library's VideoEncoderSession as its surface-result consumer sees it, under the optimiser's
// name: g the surface in use, n the completer of the released encoder, f the encoder.
package app.camera3;

public final class U_2 {
    public Object g;
    public Object n;
    public Object f;
    public boolean released;

    public U_2(Object surface, androidx.concurrent.futures.Completer releasedCompleter, androidx.camera.video.internal.encoder.Encoder encoder) {
        this.g = surface;
        this.n = releasedCompleter;
        this.f = encoder;
    }

    /** Ends the session once its surface is given back: the encoder is released. */
    public void b() {
        if (!released && g == null) {
            released = true;
            ((androidx.camera.video.internal.encoder.Encoder) f).release();
        }
    }
}
