// Stand-in for the camera plugin's VideoRecordEventListener: the instance the Dart side knows,
// whose events its API sends on.
package app.tasks;

public final class EventRelay {
    public final ListenerHost owner;

    public EventRelay(ListenerHost owner) {
        this.owner = owner;
    }
}
