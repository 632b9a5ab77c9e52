// Stand-in for the document database client's continuations (merged): replacement written from its callers.
package jobs;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/** 10: the channel is ready, so a call of the method (arg) is made; 9: an aggregation response's aliases (arg maps them) turned back to keys. */
public final class ScheduledJob implements Continuation {
    private final Object owner;
    private final int kind;
    private final Object arg;

    public ScheduledJob(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        if (kind == 10) {
            return Tasks.forResult(arg);
        }
        Map<String, Object> response = (Map<String, Object>) task.getResult();
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> entry : response.entrySet()) {
            out.put((String) ((Map) arg).get(entry.getKey()), entry.getValue());
        }
        return out;
    }
}
