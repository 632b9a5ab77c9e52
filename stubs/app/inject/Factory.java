// Stand-in for the dependency injection library's factory: replacement written from its callers.
package app.inject;

public interface Factory {
    Object get();
}
