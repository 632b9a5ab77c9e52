// Stand-in for the camera library's SurfaceRequest.Result (b: the surface given back), under the optimiser's name.
package G;

import android.view.Surface;

public final class l {
    public final Surface b;

    public l(Surface b) {
        this.b = b;
    }
}
