package face.errors;

/**
 * An error reported to the SDK's caller: its code (an ErrorCode, or a SessionStatus for a call
 * made in the wrong state) and the underlying exception, if any.
 */
public final class FaceError extends Exception {
    public final Enum<?> code;

    public FaceError(Enum<?> code, int unused) {
        super(code.name());
        this.code = code;
    }

    public FaceError(Enum<?> code, Exception cause) {
        super(code.name() + (cause.getMessage() == null ? "" : ": " + cause.getMessage()), cause);
        this.code = code;
    }
}
