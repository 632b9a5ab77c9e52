// Stand-in for the camera library's SurfaceRequest.Result (the surface given back) and SurfaceRequest.TransformationInfo (rotation degrees).
package androidx.camera.core;

import android.view.Surface;

public final class SurfaceRequest {
    private SurfaceRequest() {
    }

    public static final class Result {
        public final Surface surface;

        public Result(Surface surface) {
            this.surface = surface;
        }
    }

    public static final class TransformationInfo {
        public final int rotationDegrees;

        public TransformationInfo(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }
    }
}
