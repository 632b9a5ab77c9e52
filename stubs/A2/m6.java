// Stand-in for the camera plugin's pigeon wrapResult, under the optimiser's name: replacement written from its callers.
package A2;

import java.util.Collections;
import java.util.List;

public final class m6 {
    private m6() {
    }

    /** A success reply: the one-element list holding the value. */
    public static List<Object> a(Object result) {
        return Collections.singletonList(result);
    }
}
