// Stand-in for the location library's fused location client: keeps the registered update listeners.
package fused;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import gmsapi.ListenerHandle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FusedClient {
    public final Map<ListenerHandle, Object> listeners = new HashMap<>();

    /** Removes the listener; the task's result says whether it was registered. */
    public Removal unregisterListener(ListenerHandle handle, int methodKey) {
        return new Removal(Tasks.forResult(listeners.remove(handle) != null));
    }

    public static final class Removal {
        private final Task<Boolean> task;

        Removal(Task<Boolean> task) {
            this.task = task;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void addCompletionListener(Executor executor, OnCompleteListener listener) {
            task.addOnCompleteListener(executor, listener);
        }
    }
}
