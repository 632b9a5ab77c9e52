// Stand-in for the tasks library's TaskCompletionSource under the futures callback's name: hands on to play-services-tasks.
package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletion extends TaskCompletionSource<Object>
{
}
