// Stand-in for the Kotlin runtime's Result (boxed): replacement written from its callers.
package app.result;

public final class Result {
    /** The success value, or a Failure holding the failure. */
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /** The failure's exception, or null for a success value. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }
}
