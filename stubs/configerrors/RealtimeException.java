// Stand-in for the remote config library's realtime error: replacement written from its callers.
package configerrors;

public final class RealtimeException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public RealtimeException(String message, int httpStatusCode, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
