// Stand-in for the Flutter plugin's action run before a latch is released: replacement written from its callers.
package dispatch;

public interface DispatchAction {
    void run();
}
