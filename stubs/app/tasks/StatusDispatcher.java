// Stand-in for the status dispatcher: replacement written from its callers.
package app.tasks;

public interface StatusDispatcher {
    void dispatch(StatusUpdate update);
}
