// Stand-in for the cached value a success continuation hands on as its task's result: replacement written from its callers.
package app.results;

public interface CachedValue
{
}
