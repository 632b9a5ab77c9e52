// Stand-in for the dependency injection library's instance provider: replacement written from its callers.
package app.providers;

public interface InstanceProvider {
    Object get();
}
