// Stand-in for the status dispatcher's active flag: replacement written from its callers.
package state;

public final class Flag {
    public volatile boolean active;
}
