// Stand-in for the tasks library's Continuation under the name ActionDispatcher uses: replacement written from its callers.
package app.tasks;

/** Turns a finished task into the next result. */
public interface Continuation {
    Object unwrap(Task task) throws Exception;
}
