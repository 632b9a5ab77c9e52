// Stand-in for the channel the window library's layout-info consumer sends to (a coroutines SendChannel; its trySend).
package androidx.window.layout;

public interface SendChannel {
    void trySend(WindowLayoutInfo info);
}
