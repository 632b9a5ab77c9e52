// Stand-in for the document database Flutter plugin's stream-done callback: replacement written from its callers.
package listeners;

public interface CompletionCallback {
    void complete(Object result);
}
