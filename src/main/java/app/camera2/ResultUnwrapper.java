/*
 * Helpers for a result that holds either a plain value or a Failure wrapping a throwable. failure
 * wraps a non-null exception, and throwOnFailure rethrows the wrapped exception unchanged, checked
 * or not, returning normally for any other value.
 */
package app.camera2;

import app.checks.ContractChecks;
import app.result.Failure;

public abstract class ResultUnwrapper {

    public static final Failure failure(Throwable exception) {
        ContractChecks.requireNotNull(exception, "exception");
        return new Failure(exception);
    }

    public static final void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            // sneakyThrow never returns; the outer throw only makes the control flow explicit to
            // Java.
            throw ResultUnwrapper.<RuntimeException>sneakyThrow(((Failure) result).exception);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
