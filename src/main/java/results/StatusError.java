package results;

/**
 * An error the web service or the SDK states in words, with no code of its own.
 */
public final class StatusError extends Exception {
    /**
     * The message is the only detail carried.
     */
    public StatusError(String message) {
        super(message);
    }
}
