// Stand-in for the camera plugin's calls to the Dart side posted to the main thread: kind 0 the
// analyzer's frame, 1 an observer's value, 3 a video record event; a failed call is logged.
package app.tasks;

import java.util.Arrays;

public final class PostedTask implements Runnable {
    private final Object owner;
    private final int kind;
    private final Object value;

    public PostedTask(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ListenerAdapter analyzer = (ListenerAdapter) owner;
                analyzer.owner.dispatcher.send("Analyzer.analyze", Arrays.asList(analyzer, value),
                        CompletionNotifier.compat(new ErrorReporter(0, this)));
                return;
            case 1:
                Message observer = (Message) owner;
                ((ChangeObserver) observer.target).dispatcher.send("Observer.onChanged", Arrays.asList(observer, value),
                        CompletionNotifier.compat(new ErrorReporter(2, this)));
                return;
            default:
                EventRelay listener = (EventRelay) owner;
                listener.owner.dispatcher.send("VideoRecordEventListener.onEvent", Arrays.asList(listener, value),
                        CompletionNotifier.compat(new ErrorReporter(4, this)));
        }
    }
}
