// Stand-in for the status dispatcher's update: replacement written from its callers.
package app.tasks;

/** A status change handed to a StatusDispatcher. */
public final class StatusUpdate {
}
