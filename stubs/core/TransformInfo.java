// Stand-in for the camera library's SurfaceRequest.TransformationInfo: replacement written from its callers.
package core;

public final class TransformInfo
{
    /** Whether the camera already applied its transform. */
    public final boolean processed;

    public TransformInfo(boolean processed)
    {
        this.processed = processed;
    }
}
