// Stand-in for the coroutines library's Job completion-handler registration: replacement written from its callers.
package jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CancellableWork {
    Object registerHandler(boolean onCancelling, boolean invokeImmediately, Function1<Throwable, Unit> handler);
}
