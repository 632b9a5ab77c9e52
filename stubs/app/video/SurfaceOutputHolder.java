// Stand-in for the camera library's holder of a renderer output: replacement written from its callers.
package app.video;

import app.stream.SurfaceConfig;

public final class SurfaceOutputHolder {

    public final SurfaceConfig output;

    public SurfaceOutputHolder(SurfaceConfig output) {
        this.output = output;
    }
}
