/*
 * Carries only an int error code; getMessage() returns null.
 */
package app.liveness;

public final class FaceSdkException extends Exception {
    public final int errorCode;

    public FaceSdkException(int code) {
        super();
        this.errorCode = code;
    }
}
