package app.liveness;

/** Whether the device had a network connection when the detector was last reset. */
public final class NetworkState {
    /**
     * False until set, as boolean fields default to false.
     */
    public boolean connected;
}
