// Stand-in for the camera video library's VideoEncoderSession as its configure callback sees it: replacement written from its callers.
package app.camera3;

public interface EncoderSession
{
    /** Ends the session at once. */
    void terminate();
}
