// Stand-in for the event transport's backend: replacement written from its callers.
package backends;

public interface TransportBackend {
}
