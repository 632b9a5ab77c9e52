// Stand-in for the remote config library's throttling error: replacement written from its callers.
package configerrors;

public final class ThrottledException extends Exception {
    public final long throttleEndTimeMillis;

    public ThrottledException(String message, long throttleEndTimeMillis) {
        super(message);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
