// Stand-in for the camera video library's audio recording callback of a stream: replacement written from its callers.
package audio;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

/** Tracks whether the stream's recording is silenced by the system. */
public final class RecordingObserver extends AudioManager.AudioRecordingCallback
{
    public final RecordingStream stream;
    public boolean silenced;

    public RecordingObserver(RecordingStream stream)
    {
        this.stream = stream;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs)
    {
        for (AudioRecordingConfiguration config : configs) {
            if (config.getClientAudioSessionId() == stream.audioRecord.getAudioSessionId()) {
                // The flag is only stored; the library also notifies its callback.
                silenced = config.isClientSilenced();
            }
        }
    }
}
