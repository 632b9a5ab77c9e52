// Stand-in for the camera video library's BufferedAudioStream (over an audio stream): replacement written from its callers.
package audio;

public final class BufferedStream
{
    public final RecordingStream stream;

    public BufferedStream(RecordingStream stream)
    {
        this.stream = stream;
    }
}
