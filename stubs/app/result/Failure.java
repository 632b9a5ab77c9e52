// Stand-in for the Kotlin runtime's Result.Failure: replacement written from its callers.
package app.result;

/** A failed result, holding its exception. */
public final class Failure
{
    public final Throwable exception;

    public Failure(Throwable exception)
    {
        this.exception = exception;
    }
}
