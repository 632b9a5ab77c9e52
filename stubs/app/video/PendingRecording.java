// Stand-in for the camera video library's recording waiting to start: replacement written from its callers.
package app.video;

import java.util.concurrent.Future;

public final class PendingRecording
{
    public boolean cancelled;
    public Future future;
}
