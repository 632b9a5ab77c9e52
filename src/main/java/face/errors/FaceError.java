package face.errors;

/**
 * An error reported to the SDK's caller: its code (an ErrorCode, a liveness error code, or a
 * SessionStatus for a call made in the wrong state), and the message or underlying exception.
 */
public final class FaceError extends Exception {
    public final Enum<?> code;
    public Exception cause;

    /**
     * The int argument is never read; the message is just the code's name.
     */
    public FaceError(Enum<?> code, int unused) {
        super(code.name());
        this.code = code;
    }

    public FaceError(Enum<?> code, String message) {
        super(message);
        this.code = code;
    }

    public FaceError(Enum<?> code, Exception cause) {
        // Message is the code's name, plus ": " and the cause's message when that is not null.
        super(code.name() + (cause.getMessage() == null ? "" : ": " + cause.getMessage()), cause);
        this.code = code;
        this.cause = cause;
    }
}
