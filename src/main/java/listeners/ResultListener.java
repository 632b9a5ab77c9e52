package listeners;

/** Receives what a database lookup found (null when there is no such id), or why it failed. */
public interface ResultListener extends bridge.ResultListener {
    void onResult(Object result);

    /**
     * A success is passed straight to onResult, so implementers write only that method.
     */
    @Override
    default void onSuccess(Object value) {
        onResult(value);
    }
}
