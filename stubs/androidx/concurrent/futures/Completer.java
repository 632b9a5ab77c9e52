// Stand-in for the camera library's CallbackToFutureAdapter.Completer (set).
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

public final class Completer {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }
}
