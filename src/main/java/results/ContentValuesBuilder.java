package results;

import android.graphics.Bitmap;

/**
 * Kind 6: a liveness check's result for the caller: its status, the error, the tag, and the
 * transaction and video ids the web service gave, and the frame kept for the result.
 */
public final class ContentValuesBuilder {
    public final int kind;
    public Object status;
    public Exception error;
    public String tag;
    public String transactionId;
    public String videoId;
    public Bitmap[] images;

    public ContentValuesBuilder(int kind) {
        this.kind = kind;
    }
}
