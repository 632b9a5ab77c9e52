// Stand-in for the tasks library's result helper that completes a TaskCompletionSource: replacement written from its callers.
package app.tasks;

public final class TaskResults
{
    private TaskResults()
    {
    }

    public static void complete(Object result, TaskCompletion completion)
    {
        completion.setResult(result);
    }

    public static void fail(Throwable t, TaskCompletion completion)
    {
        completion.setException(t instanceof Exception ? (Exception) t : new RuntimeException(t));
    }
}
