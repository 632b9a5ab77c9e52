// Stand-in for the camera library's deferred-to-future bridge: hands a finished job's outcome to its completer.
package completion;

import java.util.concurrent.CancellationException;

import futures.FutureCompleter;
import jobs.CancellableWork;
import jobs.DeferredWork;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompleterForwarder implements Function1<Throwable, Unit> {
    private final FutureCompleter completer;
    private final CancellableWork work;

    public CompleterForwarder(FutureCompleter completer, int kind, CancellableWork work) {
        this.completer = completer;
        this.work = work;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(((DeferredWork) work).getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.future.cancel(false);
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
