// Stand-in for the document database client's target metadata provider: replacement written from its callers.
package app.shared;

import app.collections.KeyIndex;
import app.local.TargetData;

import java.util.HashMap;

/** The targets the local store listens to, by id, and the keys each holds. */
public final class TargetRegistry {
    public final HashMap<Integer, TargetData> targets = new HashMap<>();
    public final KeyIndex keysByTarget = new KeyIndex();
}
