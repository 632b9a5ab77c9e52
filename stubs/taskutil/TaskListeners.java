// Stand-in for the location library's completion listener that ignores the outcome.
package taskutil;

import com.google.android.gms.tasks.OnCompleteListener;

public final class TaskListeners {
    public static final OnCompleteListener<Object> IGNORE = task -> {
    };

    private TaskListeners() {
    }
}
