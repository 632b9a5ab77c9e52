// Stand-in for the tasks library's OnCompleteListener under the name TaskAdapter uses: replacement written from its callers.
package taskapi;

public interface CompleteListener {
    void onEventResult(TaskHandle task);
}
