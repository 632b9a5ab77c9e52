// Stand-in for the camera plugin's Observer proxy API (its observers call Observer.onChanged on the Dart side).
package app.tasks;

public final class ChangeObserver extends ListenerHost {
    public ChangeObserver(CodecProvider dispatcher) {
        super(dispatcher);
    }
}
