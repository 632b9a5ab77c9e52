// Stand-in for the entry type a StateHandler accepts: replacement written from its callers.
package app.core;

public interface CoreEntry {
}
