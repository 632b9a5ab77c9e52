// Stand-in for the Kotlin runtime's Result (boxed), under the optimiser's name: replacement written from its callers.
package d6;

public final class f_2 {
    /** The success value, or an e_2 holding the failure. */
    public final Object a;

    public f_2(Object a) {
        this.a = a;
    }

    /** exceptionOrNull: the failure's exception, or null for a success value. */
    public static Throwable a(Object value) {
        return value instanceof e_2 ? ((e_2) value).exception : null;
    }
}
