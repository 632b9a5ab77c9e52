// Stand-in for the camera video library's MediaSpec: replacement written from its callers.
package recorder;

public final class MediaSettings
{
    public final VideoSettings videoSettings;

    public MediaSettings(VideoSettings videoSettings)
    {
        this.videoSettings = videoSettings;
    }
}
