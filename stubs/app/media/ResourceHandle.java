// Stand-in for the camera video library's releasable encoder resource: replacement written from its callers.
package app.media;

public interface ResourceHandle
{
    void release();
}
