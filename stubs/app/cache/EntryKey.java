// Stand-in for an unidentified outside library's cache entry key: replacement written from its callers.
package app.cache;

public interface EntryKey
{
}
