// Stand-in for the event transport's database function: replacement written from its callers.
package storage;

public interface DatabaseFunction {
    Object applyTo(Object database);
}
