// Stand-in for the camera video library's AudioSource: replacement written from its callers.
package app.audio;

import android.media.AudioRecord;

import java.util.concurrent.Executor;

public final class AudioSource
{
    public final Executor executor;
    public AudioRecord audioRecord;

    public AudioSource(Executor executor)
    {
        this.executor = executor;
    }

    /** Stops and frees the recorder, if one was opened. */
    public void release()
    {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }
}
