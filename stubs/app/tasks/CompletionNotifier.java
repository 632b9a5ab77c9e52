// Stand-in for the camera plugin's ResultCompat (a Kotlin Result seen from Java): replacement written from its callers.
package app.tasks;

import p6.l;

public final class CompletionNotifier {
    public final boolean failed;
    public final Throwable error;

    public CompletionNotifier(d6.f_2 result) {
        this.error = d6.f_2.a(result.a);
        this.failed = this.error != null;
    }

    /** Hands the callback a successful Result holding the value. */
    public static void succeed(Object value, l callback) {
        callback.h(new d6.f_2(value));
    }

    /** Hands the callback a saved file's path as a successful Result. */
    public static void succeedWithPath(String path, l callback) {
        callback.h(new d6.f_2(path));
    }

    /** Hands the callback a failed Result holding the exception. */
    public static void fail(Throwable exception, l callback) {
        callback.h(new d6.f_2(new d6.e_2(exception)));
    }

    /** A Result callback that hands each Result, as a CompletionNotifier, to the given callback. */
    public static l compat(l callback) {
        return result -> callback.h(new CompletionNotifier((d6.f_2) result));
    }
}
