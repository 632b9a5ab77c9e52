package bridge;

/**
 * Receives the outcome of a web-service call: a value on success or an error message.
 */
public interface ResultListener {
    /**
     * TaskCallback calls exactly one of these per result.
     */
    void onSuccess(Object value);

    void onError(String message);
}
