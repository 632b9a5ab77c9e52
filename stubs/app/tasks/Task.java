// Stand-in for the tasks library's Task under the name ActionDispatcher uses: hands on to play-services-tasks.
package app.tasks;

import taskapi.TaskHandle;

/** Wraps a play-services Task. */
public class Task implements TaskHandle {
    public final com.google.android.gms.tasks.Task task;

    public Task(com.google.android.gms.tasks.Task task) {
        this.task = task;
    }

    public Object getResult() {
        return task.getResult();
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    public Exception getException() {
        return task.getException();
    }
}
