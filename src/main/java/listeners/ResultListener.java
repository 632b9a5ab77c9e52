package listeners;

/** Receives what a database lookup found (null when there is no such id), or why it failed. */
public interface ResultListener {
    void onResult(Object result);

    void onError(String message);
}
