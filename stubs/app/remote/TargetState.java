// Stand-in for the document database client's per-target watch state: replacement written from its callers.
package app.remote;

import java.util.HashMap;

/** Responses still awaited for a target, and the document changes gathered for it since the last event. */
public final class TargetState {
    public int outstandingResponses;
    public boolean hasChanges;
    public final HashMap documentChanges = new HashMap();
}
