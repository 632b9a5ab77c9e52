package bridge;

/**
 * The outcome of one web-service call: the reply body on success, or the error message.
 */
public final class ResultWrapper {
    /**
     * Read only when success is true; message is used otherwise.
     */
    public String data;
    public String message;
    public boolean success;

    public final String getError() {
        return message;
    }
}
