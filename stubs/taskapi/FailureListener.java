// Stand-in for the tasks library's OnFailureListener under the name TaskAdapter uses: replacement written from its callers.
package taskapi;

public interface FailureListener {
    void onError(Exception exception);
}
