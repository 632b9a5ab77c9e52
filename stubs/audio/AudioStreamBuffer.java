// Stand-in for the camera video library's BufferedAudioStream (buffer size in whole frames): replacement written from its callers.
package audio;

public final class AudioStreamBuffer
{
    public final int bytesPerFrame;
    public int bufferSize;

    public AudioStreamBuffer(int bytesPerFrame, int bufferSize)
    {
        this.bytesPerFrame = bytesPerFrame;
        this.bufferSize = bufferSize;
    }
}
