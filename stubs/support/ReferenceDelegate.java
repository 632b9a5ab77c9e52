// Stand-in for the document database client's reference delegate: replacement written from its callers.
package support;

import keys.EntryKey;

import local.TargetEntry;

import java.util.HashSet;
import java.util.Set;

/** Tracks documents no target refers to any more, which a garbage collection may drop. */
public final class ReferenceDelegate {
    public final Set<String> orphaned = new HashSet<>();
    public final Set<Integer> releasedTargets = new HashSet<>();

    public void detach(EntryKey key) {
        orphaned.add(key.path);
    }

    public void release(TargetEntry entry) {
        releasedTargets.add(entry.targetId);
    }
}
