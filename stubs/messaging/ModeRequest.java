// Stand-in for the request a mode provider is asked about (marker type).
package messaging;

public interface ModeRequest {
}
