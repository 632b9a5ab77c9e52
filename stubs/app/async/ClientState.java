// Stand-in for the document database client's run state: replacement written from its callers.
package app.async;

/** Whether a client still runs; a client runs from its creation (nothing here terminates one). */
public final class ClientState {
    private final boolean running;

    public ClientState(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }
}
