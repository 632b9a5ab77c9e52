// Stand-in for the camera video library's AudioRecord compat (API 29 recording callbacks): replacement written from its callers.
package compat;

import android.media.AudioManager;
import android.media.AudioRecord;

import java.util.concurrent.Executor;

public final class RecordingCallbacks
{
    public static void register(AudioRecord record, Executor executor, AudioManager.AudioRecordingCallback callback)
    {
        record.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregister(AudioRecord record, AudioManager.AudioRecordingCallback callback)
    {
        record.unregisterAudioRecordingCallback(callback);
    }
}
