// Stand-in for the camera library's SurfaceEdge.updateTransformation task, under the optimiser's name: sets the
// edge's rotation degrees and target rotation (-1 keeps it).
package U;

public final class j_2 implements Runnable {
    private final m_2 edge;
    private final int rotationDegrees;
    private final int targetRotation;

    public j_2(m_2 edge, int rotationDegrees, int targetRotation) {
        this.edge = edge;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }

    @Override
    public void run() {
        edge.rotationDegrees = rotationDegrees;
        if (targetRotation != -1) {
            edge.targetRotation = targetRotation;
        }
    }
}
