// Stand-in for the camera video library's AudioStreamImpl (an AudioRecord stream): replacement written from its callers.
package audio;

import android.media.AudioRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RecordingStream
{
    public final AudioRecord audioRecord;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean released = new AtomicBoolean(false);
    public Object callback;
    public Executor callbackExecutor;
    public RecordingObserver recordingObserver;

    public RecordingStream(AudioRecord audioRecord)
    {
        this.audioRecord = audioRecord;
    }

    public void checkNotReleased()
    {
        if (released.get()) {
            throw new IllegalStateException("AudioStream has been released.");
        }
    }
}
