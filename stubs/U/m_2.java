// Stand-in for the camera library's SurfaceEdge as its transformation updates see it, under the optimiser's name.
package U;

public final class m_2 {
    public int rotationDegrees;
    public int targetRotation = -1;
}
