// Stand-in for the camera video library's video pipeline (its surface and encoder release): replacement written from its callers.
package app.camera3;

import app.media.MediaResource;

public final class VideoPipeline
{
    public final MediaResource encoder;
    public boolean released;

    public VideoPipeline(MediaResource encoder)
    {
        this.encoder = encoder;
    }

    public void release()
    {
        if (!released) {
            released = true;
            encoder.close();
        }
    }
}
