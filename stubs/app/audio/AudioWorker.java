// Stand-in for the camera video library's audio worker that finishes after its pending work: replacement written from its callers.
package app.audio;

import java.util.ArrayDeque;

/** Runs its queued steps; once finishing and out of steps, it runs its finish step once. */
public final class AudioWorker
{
    public final ArrayDeque<Runnable> steps = new ArrayDeque<>();
    public final Runnable onFinished;
    public boolean finishing;
    public boolean finished;

    public AudioWorker(Runnable onFinished)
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
