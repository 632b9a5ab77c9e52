// Stand-in for the camera library's merged processing step (kind 13: Image2JpegBytes with the camera's quirks): replacement written from its callers.
package app.dispatch;

public final class TaggedFunction
{
    public final Object owner;
    public final int kind;

    public TaggedFunction(Object owner, int kind)
    {
        this.owner = owner;
        this.kind = kind;
    }
}
