// Stand-in for the Flutter engine's FlutterView as the window-info listener sees it, under the optimiser's name:
// keeps the display features it is told of.
package n5;

import java.util.List;

public final class u_2 {
    public List<Object> displayFeatures;

    public void setWindowInfoListenerDisplayFeatures(w1.j_2 info) {
        displayFeatures = info.displayFeatures;
    }
}
