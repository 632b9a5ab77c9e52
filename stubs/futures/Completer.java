// Stand-in for the camera library's completer of a camera-control future: replacement written from its callers.
package futures;

import java.util.concurrent.CompletableFuture;

public class Completer<T> extends CompletableFuture<T>
{
}
