// Stand-in for the camera video library's closeable media resource: replacement written from its callers.
package app.media;

public interface MediaResource
{
    void close();
}
