// Stand-in for the window library's WindowLayoutInfo (its display features), under the optimiser's name.
package w1;

import java.util.List;

public final class j_2 {
    public final List<Object> displayFeatures;

    public j_2(List<Object> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}
