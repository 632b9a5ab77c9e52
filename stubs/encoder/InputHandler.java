// Stand-in for the camera video library's encoder input (buffer provider): replacement written from its callers.
package encoder;

public final class InputHandler
{
    public final MediaEncoder encoder;

    public InputHandler(MediaEncoder encoder)
    {
        this.encoder = encoder;
    }
}
