// Stand-in for the tasks library's Task as the model resource hands it out: replacement written from its callers.
package app.tasks;

import java.util.concurrent.CompletableFuture;

public final class CancellableTask extends CompletableFuture<Object> {

    public boolean isCanceled() {
        return isCancelled();
    }

    public void setCanceled() {
        cancel(false);
    }
}
