package common;

import app.liveness.ApiException;

/**
 * Result of a core command or an HTTP call: the core's code or the HTTP status, the JSON reply or
 * body, the binary data the core returned, and the error, if any.
 */
public final class ApiResponse {
    /**
     * Stays 0 when one of the two-argument constructors is used.
     */
    public int code;
    public Object value;
    public byte[] extra;
    public ApiException error;

    public ApiResponse(String value, ApiException error) {
        this.value = value;
        this.error = error;
    }

    public ApiResponse(String value, ApiException error, int code) {
        this(value, error);
        this.code = code;
    }

    /**
     * The byte argument is ignored; value and error stay null.
     */
    public ApiResponse(int code, byte unused) {
        this.code = code;
    }

    @Override
    public String toString() {
        // The error part is added only when there is an error; extra is never printed.
        return "ApiResponse{code=" + code + ", value=" + value + (error == null ? "" : ", error=" + error.getMessage()) + "}";
    }
}
