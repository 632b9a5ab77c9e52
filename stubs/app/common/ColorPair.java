// Stand-in for the camera library's capture-handle tracker (a lock, the open handles, the completer fired when the last closes): replacement written from its callers.
package app.common;

import java.util.HashSet;

public final class ColorPair {

    /** Guards the handle set. */
    public final Object lock = new Object();
    /** The open capture handles. */
    public final HashSet<Object> openHandles = new HashSet<>();
    /** The future completed with the completer. */
    public Object closeFuture;
    /** Completed once the last handle is removed. */
    public Object closeCompleter;
}
