// Stand-in for the camera video library's media worker that finishes after its pending work: replacement written from its callers.
package app.media;

import java.util.ArrayDeque;

/** Runs its queued steps; once finishing and out of steps, it runs its finish step once. */
public final class MediaWorker
{
    public final ArrayDeque<Runnable> steps = new ArrayDeque<>();
    public final Runnable onFinished;
    public boolean finishing;
    public boolean finished;

    public MediaWorker(Runnable onFinished)
    {
        this.onFinished = onFinished;
    }

    public void advance()
    {
        Runnable step;
        while ((step = steps.poll()) != null) {
            step.run();
        }
        if (finishing && !finished) {
            finished = true;
            onFinished.run();
        }
    }
}
