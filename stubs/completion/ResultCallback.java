// Stand-in for the Flutter plugin's task result callback: replacement written from its callers.
package completion;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Exception e);
}
