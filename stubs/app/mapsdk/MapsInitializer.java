// Stand-in for the maps SDK's initializer, a plain renderer: it takes the preferred renderer (the
// latest when none is asked for) and reports it to the callback on the main thread.
package app.mapsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.maps.MapInitializer;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context, Renderer preferred, MapInitializer callback) {
        Renderer renderer = preferred != null ? preferred : Renderer.LATEST;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapsSdkInitialized(renderer));
    }
}
