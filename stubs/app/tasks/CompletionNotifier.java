// Stand-in for the camera plugin's ResultCompat (a Kotlin Result seen from Java): replacement written from its callers.
package app.tasks;

import kotlin.jvm.functions.Function1;

public final class CompletionNotifier {
    public final boolean failed;
    public final Throwable error;

    public CompletionNotifier(app.result.Result result) {
        this.error = app.result.Result.exceptionOrNull(result.value);
        this.failed = this.error != null;
    }

    /** Hands the callback a successful Result holding the value. */
    public static void succeed(Object value, Function1<Object, Object> callback) {
        callback.invoke(new app.result.Result(value));
    }

    /** Hands the callback a saved file's path as a successful Result. */
    public static void succeedWithPath(String path, Function1<Object, Object> callback) {
        callback.invoke(new app.result.Result(path));
    }

    /** Hands the callback a failed Result holding the exception. */
    public static void fail(Throwable exception, Function1<Object, Object> callback) {
        callback.invoke(new app.result.Result(new app.result.Failure(exception)));
    }

    /** A Result callback that hands each Result, as a CompletionNotifier, to the given callback. */
    public static Function1<Object, Object> compat(Function1<Object, Object> callback) {
        return result -> callback.invoke(new CompletionNotifier((app.result.Result) result));
    }
}
