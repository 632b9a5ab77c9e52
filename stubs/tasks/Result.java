// Stand-in for the tasks library's TaskCompletionSource under the name the plugins use: hands on to play-services-tasks.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class Result extends TaskCompletionSource {
}
