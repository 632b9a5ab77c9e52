// Stand-in for the tasks library's TaskCompletionSource under the name the remote calls use: hands on to play-services-tasks.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource extends TaskCompletionSource<Object> {
}
