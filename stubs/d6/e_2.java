// Stand-in for the Kotlin runtime's Result.Failure, under the optimiser's name: replacement written from its callers.
package d6;

public final class e_2 {
    public final Throwable exception;

    public e_2(Throwable exception) {
        this.exception = exception;
    }
}
