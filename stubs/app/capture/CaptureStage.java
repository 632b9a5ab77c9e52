// Stand-in for the camera library's capture stage that re-applies its state on update: replacement written from its callers.
package app.capture;

public final class CaptureStage
{
    public final Runnable apply;
    public int updates;

    public CaptureStage(Runnable apply)
    {
        this.apply = apply;
    }

    public void update()
    {
        updates++;
        apply.run();
    }
}
