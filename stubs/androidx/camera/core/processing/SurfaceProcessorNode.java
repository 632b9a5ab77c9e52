// Stand-in for the camera library's SurfaceProcessorNode.OutConfig (rotation degrees, mirroring).
package androidx.camera.core.processing;

public final class SurfaceProcessorNode {
    private SurfaceProcessorNode() {
    }

    public static final class OutConfig {
        public final int rotationDegrees;
        public final boolean mirroring;

        public OutConfig(int rotationDegrees, boolean mirroring) {
            this.rotationDegrees = rotationDegrees;
            this.mirroring = mirroring;
        }
    }
}
