// Stand-in for the document database client's local store targets: replacement written from its callers.
package local;

import android.util.SparseArray;

import support.ControllerHolder;

import java.util.HashMap;
import java.util.Map;

/** Targets by id, target ids by query, and the keys each target holds. */
public final class TargetRegistry {
    public final SparseArray targets = new SparseArray();
    public final Map targetIds = new HashMap();
    public final KeyIndex keyIndex = new KeyIndex();
    public final ControllerHolder controller;

    public TargetRegistry(ControllerHolder controller) {
        this.controller = controller;
    }
}
