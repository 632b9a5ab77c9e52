// Stand-in for the event transport's backend registry: replacement written from its callers.
package app.backends;

/** The backends the scheduler sends through; the scheduler only holds it. */
public interface BackendRegistry {
}
