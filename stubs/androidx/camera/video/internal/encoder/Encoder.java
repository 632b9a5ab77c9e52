// Stand-in for the camera video library's Encoder.
package androidx.camera.video.internal.encoder;

public interface Encoder {
    void release();
}
