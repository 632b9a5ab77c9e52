// Stand-in for the camera library's completer of a shutdown future: replacement written from its callers.
package adapter;

import java.util.concurrent.CompletableFuture;

public final class Completer extends CompletableFuture<Object> {
    public void onSuccess(Object value) {
        complete(value);
    }
}
