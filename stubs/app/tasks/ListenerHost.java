// Stand-in for a camera plugin proxy API that calls the Dart side (the analyzer's): its registrar.
package app.tasks;

public class ListenerHost {
    public final CodecProvider dispatcher;

    public ListenerHost(CodecProvider dispatcher) {
        this.dispatcher = dispatcher;
    }
}
