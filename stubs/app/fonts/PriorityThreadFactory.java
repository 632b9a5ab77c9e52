// Stand-in for the downloadable-fonts worker's thread factory: each thread is a PriorityThread.
package app.fonts;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public PriorityThreadFactory(int kind) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable);
    }
}
