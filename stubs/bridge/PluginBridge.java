// Stand-in for the host plugin bridge that runs an execution request on an executor: replacement written from its callers.
package bridge;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;

import java.util.concurrent.ExecutorService;

public interface PluginBridge {
    void execute(ExecutionRequest request, ExecutorService executor, CameraCompatBaseImpl callback);
}
