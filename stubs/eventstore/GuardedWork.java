// Stand-in for the event transport's critical section (second name): replacement written from its callers.
package eventstore;

public interface GuardedWork {
    Object runDatabaseTask();
}
