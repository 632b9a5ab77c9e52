// Stand-in for the camera library's ImageAnalysis.Analyzer, under the optimiser's name: replacement written from its callers.
package G;

public interface N_2 {
    void a(A0_2 image);
}
