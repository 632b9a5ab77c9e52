// Stand-in for the camera library's merged surface-processor task (kind 19: the input's transformation listener): replacement written from its callers.
package app.tasks;

public final class FrameTask
{
    public final Object owner;
    public final int kind;
    public final Object payload;

    public FrameTask(Object owner, int kind, Object payload)
    {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }
}
