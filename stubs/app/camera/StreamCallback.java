// Stand-in for the camera library's SurfaceOutput.Event (a request to close the output): replacement written from its callers.
package app.camera;

import app.stream.SurfaceOutput;

public final class StreamCallback
{
    public final SurfaceOutput surfaceOutput;

    public StreamCallback(SurfaceOutput surfaceOutput)
    {
        this.surfaceOutput = surfaceOutput;
    }
}
