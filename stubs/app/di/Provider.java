// Stand-in for the dependency injection library's provider: replacement written from its callers.
package app.di;

public interface Provider {
    Object get();
}
