// Stand-in for the Flutter plugin's method-call reply: replacement written from its callers.
package channel;

public interface MethodResult {
    void success(Object result);

    void error(Throwable error);
}
