package face.errors;

import app.status.ErrorCode;

/**
 * A request or reply the SDK cannot read, with the error code reported for it and the cause.
 */
public final class ParseException2 extends Exception {
    public final ErrorCode error;

    public ParseException2(ErrorCode error, Exception cause) {
        // Takes the cause's own message; a null cause throws here.
        super(cause.getMessage(), cause);
        this.error = error;
    }
}
