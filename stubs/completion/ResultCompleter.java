// Stand-in for the camera library's completer of a surface-list future: replacement written from its callers.
package completion;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class ResultCompleter extends CompletableFuture<List>
{
    public boolean setResult(List result)
    {
        return complete(result);
    }

    public boolean setFailure(Throwable t)
    {
        return completeExceptionally(t);
    }
}
