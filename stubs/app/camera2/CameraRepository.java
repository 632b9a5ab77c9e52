// Stand-in for the camera library's CameraRepository (its lock and deinit completer): replacement written from its callers.
package app.camera2;

import app.futures.Completer;

public final class CameraRepository
{
    public final Object camerasLock = new Object();
    public Completer deinitCompleter;
}
