// Stand-in for the tasks library's SuccessContinuation under the name TaskAdapter uses: replacement written from its callers.
package taskapi;

public interface SuccessStep {
    TaskHandle markCompleted(Object result);
}
