// Stand-in for the camera library's CallbackToFutureAdapter.Completer (set named b), under the optimiser's name.
package l0;

import java.util.concurrent.CompletableFuture;

public final class i_2 {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean b(Object value) {
        return future.complete(value);
    }
}
