// Stand-in for the camera library's SurfaceRequest.TransformationInfo (b: rotation degrees), under the optimiser's name.
package G;

public final class m_2 {
    public final int b;

    public m_2(int b) {
        this.b = b;
    }
}
