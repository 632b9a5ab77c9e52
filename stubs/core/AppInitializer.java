// Stand-in for the app-core plugin's host API under the initializer's name.
package core;

import android.content.Context;

import pigeon.CoreHostApi;

public class AppInitializer extends CoreHostApi {
    public final Context context;

    public AppInitializer(Context context) {
        this.context = context;
    }
}
