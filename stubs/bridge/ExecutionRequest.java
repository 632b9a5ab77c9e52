// Stand-in for the host plugin bridge's execution request (opaque to the SDK): replacement written from its callers.
package bridge;

public interface ExecutionRequest {
}
