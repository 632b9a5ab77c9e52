// Stand-in for the Flutter engine's FlutterView as the window-info listener sees it:
// keeps the display features it is told of.
package io.flutter.embedding.android;

import androidx.window.layout.DisplayFeature;
import androidx.window.layout.WindowLayoutInfo;

import java.util.List;

public final class FlutterView {
    public List<DisplayFeature> displayFeatures;

    public void setWindowInfoListenerDisplayFeatures(WindowLayoutInfo info) {
        // Only stores the list; FlutterView also converts the features and sends them to the
        // engine.
        displayFeatures = info.getDisplayFeatures();
    }
}
