// Stand-in for the camera video library's media track of a recording: replacement written from its callers.
package app.media;

public interface MediaTrack
{
    void stop();
}
