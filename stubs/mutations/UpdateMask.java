// Stand-in for the document database client's field mask: replacement written from its callers.
package mutations;

import java.util.Collection;

/** The dotted field paths a patch writes; a path missing from the patch data is deleted. */
public final class UpdateMask {
    public final Collection<String> paths;

    public UpdateMask(Collection<String> paths) {
        this.paths = paths;
    }
}
