// Stand-in for the document database client's run state: replacement written from its callers.
package app.async;

import results.ConfigKey;

/** The client queue's executor and whether the client still runs; it runs from its creation (nothing here terminates one). */
public final class ClientState implements ConfigKey {
    private final boolean running;

    public ClientState(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }

    /** Runs the work at once on the calling thread. */
    @Override
    public void execute(Runnable work) {
        work.run();
    }
}
