// Stand-in for the camera library's FocusMeteringResult, the reply value of startFocusAndMetering: plain.
package androidx.camera.core;

public final class FocusMeteringResult {
}
