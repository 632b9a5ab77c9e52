// Stand-in for the camera library's SurfaceEdge.updateTransformation task: sets the
// edge's rotation degrees and target rotation (-1 keeps it).
package androidx.camera.core.processing;

public final class UpdateTransformationTask implements Runnable {
    private final SurfaceEdge edge;
    private final int rotationDegrees;
    private final int targetRotation;

    public UpdateTransformationTask(SurfaceEdge edge, int rotationDegrees, int targetRotation) {
        this.edge = edge;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }

    @Override
    public void run() {
        // Only stores the values. The camera library's edge also tells its surface request of the
        // new transformation.
        edge.rotationDegrees = rotationDegrees;
        if (targetRotation != -1) {
            edge.targetRotation = targetRotation;
        }
    }
}
