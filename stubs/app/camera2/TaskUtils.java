// Stand-in for the tasks library's Tasks utilities: hands on to play-services-tasks.
package app.camera2;

import app.tasks.Task;

import com.google.android.gms.tasks.Tasks;

public final class TaskUtils
{
    private TaskUtils()
    {
    }

    /** A task already completed with the value. */
    public static Task forResult(Object value)
    {
        return new Task(Tasks.forResult(value));
    }
}
