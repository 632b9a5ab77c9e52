// Stand-in for an unidentified outside library's cache entry: replacement written from its callers.
package app.cache;

public interface Entry
{
    void release();
}
