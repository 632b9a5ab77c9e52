// Stand-in for the core-library desugaring runtime's Collections backport: replacement written from its callers.
package j$.util;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class DesugarCollections {
    private DesugarCollections() {
    }

    public static <T> Set<T> unmodifiableSet(Set<? extends T> set) {
        return Collections.unmodifiableSet(set);
    }

    public static <T> List<T> synchronizedList(List<T> list) {
        return Collections.synchronizedList(list);
    }
}
