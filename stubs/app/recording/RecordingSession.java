// Stand-in for the camera video library's recording session (its tracks): replacement written from its callers.
package app.recording;

import app.collections.TrackMap;

public final class RecordingSession
{
    public TrackMap tracks;
}
