// Stand-in for the camera library's merged processing step (kind 3: JpegBytes2Disk): replacement written from its callers.
package app.steps;

public final class TaggedStep
{
    public final int kind;

    public TaggedStep(int kind)
    {
        this.kind = kind;
    }
}
