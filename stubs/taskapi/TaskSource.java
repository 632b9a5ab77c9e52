// Stand-in for the tasks library's TaskCompletionSource under the name TaskAdapter uses: hands on to play-services-tasks.
package taskapi;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource extends TaskCompletionSource {
}
