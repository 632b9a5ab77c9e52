// Stand-in for an unidentified outside library's resource session: replacement written from its callers.
package app.session;

import app.cache.EntryRegistry;

import java.util.HashSet;

/** Releases the selected entries of its registry, or all when selectedKeys is null. */
public abstract class ResourceSession
{
    public final Object registry;
    public final HashSet selectedKeys;

    protected ResourceSession(EntryRegistry registry, HashSet selectedKeys)
    {
        this.registry = registry;
        this.selectedKeys = selectedKeys;
    }

    public abstract void prepare();
}
