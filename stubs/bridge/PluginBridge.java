// Stand-in for the host plugin bridge that runs an execution request on an executor: replacement written from its callers.
package bridge;

import com.google.android.gms.internal.measurement.S1_2;

import java.util.concurrent.ExecutorService;

public interface PluginBridge {
    void execute(ExecutionRequest request, ExecutorService executor, S1_2 callback);
}
