// Stand-in for the camera library's ImageProxy (an analysed frame): plain.
package androidx.camera.core;

public interface ImageProxy {
}
