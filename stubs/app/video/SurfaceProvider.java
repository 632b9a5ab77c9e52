// Stand-in for the camera library's surface provider of an output: replacement written from its callers.
package app.video;

public final class SurfaceProvider {

    /** The holder of the output the provided surface goes to. */
    public final Object sourceHolder;

    public SurfaceProvider(Object sourceHolder) {
        this.sourceHolder = sourceHolder;
    }
}
