// Stand-in for the Flutter engine's EventChannel.EventSink error side, under the name TaskAdapter uses.
package channels;

public interface ErrorSink {
    void error(String code, String message, Object details);
}
