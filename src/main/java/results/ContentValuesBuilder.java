package results;

import android.graphics.Bitmap;

/**
 * Kind 6: a liveness check's result for the caller: its status, the error, the tag, the
 * transaction id (which the session's video is also named after), the service's code, and the
 * frames kept for the result.
 */
public final class ContentValuesBuilder {
    /**
     * Set once, at construction.
     */
    public final int kind;
    public Object status;
    public Exception error;
    public String tag;
    public String transactionId;
    /**
     * Boxed, so it can stay null when the service gave no code.
     */
    public Integer count;
    public Bitmap[] images;

    public ContentValuesBuilder(int kind) {
        this.kind = kind;
    }
}
