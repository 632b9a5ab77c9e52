// Stand-in for the tasks library's SuccessContinuation: replacement written from its callers.
package app.tasks;

public interface SuccessContinuation
{
    Task then(Object result);
}
