package model;

/**
 * A request or a result passed between the SDK's steps; kind tells which. A match request holds
 * its JSON in first; a match result (kind 16) holds the reply JSON in first and its error in error.
 */
public final class ResponseWrapper {
    /**
     * Set once; which of the other fields hold values depends on it.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Exception error;

    public ResponseWrapper(int kind) {
        this.kind = kind;
    }
}
