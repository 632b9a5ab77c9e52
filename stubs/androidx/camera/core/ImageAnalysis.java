// Stand-in for the camera library's ImageAnalysis.Analyzer: replacement written from its callers.
package androidx.camera.core;

public final class ImageAnalysis {
    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
