/*
 * Formats a set of LibraryVersion values into one space-separated name/version string once, at
 * construction. describe later appends the entries held by a shared SessionWrapper when that set
 * is not empty.
 */
package app.session;

import java.util.Collections;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final SessionWrapper store;
    public final String versionList;

    public LibraryVersionInfo(Set libraryVersions, SessionWrapper store) {
        this.versionList = formatVersions(libraryVersions);
        this.store = store;
    }

    /**
     * Joins entries in the set's iteration order, e.g. {a 1, b 2} gives "a/1 b/2"; an empty set
     * gives an empty string, and a non-LibraryVersion element throws ClassCastException.
     */
    public static String formatVersions(Set libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator it = libraryVersions.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        SessionWrapper sessionWrapper = this.store;
        Set unmodifiableSet;
        // Locking is on the HashSet object itself, so only code holding that same lock is kept out
        // while the view is taken.
        synchronized ((HashSet) sessionWrapper.target) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) sessionWrapper.target);
        }
        // An empty store returns the cached list alone, with no trailing space.
        if (unmodifiableSet.isEmpty()) {
            return this.versionList;
        }
        return this.versionList + " " + formatVersions(sessionWrapper.unmodifiableSnapshot());
    }
}
