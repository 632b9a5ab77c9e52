// Stand-in for the remote config library's config cache: replacement written from its callers.
package config;

public final class ConfigCache {
    /** The last stored snapshot's task, or null before anything was stored. */
    public Object cachedTask;
}
