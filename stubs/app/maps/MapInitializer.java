// Stand-in for the maps plugin's initializer: it answers the pending renderer request once the maps
// SDK reports the renderer it started.
package app.maps;

import android.content.Context;

import app.mapsdk.Renderer;
import app.replies.ReplyResult;

import io.flutter.plugins.googlemaps.PlatformRendererType;

public final class MapInitializer {
    public static ReplyResult initializationResult;
    public final Context context;
    public boolean initialized;

    public MapInitializer(Context context) {
        this.context = context;
    }

    public void onMapsSdkInitialized(Renderer renderer) {
        initialized = true;
        if (initializationResult != null) {
            initializationResult.success(renderer == Renderer.LATEST ? PlatformRendererType.LATEST : PlatformRendererType.LEGACY);
            initializationResult = null;
        }
    }
}
