// Stand-in for the tasks library's TaskCompletionSource as the client names it: hands on to play-services-tasks.
package app.completion;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletion extends TaskCompletionSource {
}
