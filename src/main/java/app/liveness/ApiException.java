/*
 * Checked exception that carries an integer error code and an optional wrapped cause.
 */
package app.liveness;

public final class ApiException extends Exception {
    public Exception cause;
    public final int code;

    public ApiException(int code, String description) {
        super(description);
        this.code = code;
    }
}
