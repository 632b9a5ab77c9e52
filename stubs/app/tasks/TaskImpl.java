// Stand-in for the tasks library's Task implementation: hands on to play-services-tasks.
package app.tasks;

public final class TaskImpl extends Task
{
    public TaskImpl(com.google.android.gms.tasks.Task task)
    {
        super(task);
    }
}
