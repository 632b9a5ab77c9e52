package app.liveness;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.face.ui.CaptureControlsBinding;

import com.ralnevio.facesdk.animation.AnimationSurfaceView;
import com.ralnevio.facesdk.view.FaceAreaView;

/**
 * Views of the camera screen layout that BaseCameraActivity and its screens use. The root is
 * passed twice: as the content view and as the overlay background tinted with the face area's
 * overlay colour. The three containers swap at the end of a capture: the camera (face) and the
 * overlay UI (status) hide while the result container shows.
 */
public final class CaptureLayoutBinding {
    /**
     * The same view as overlayBackground in the screens that build this binding, so tinting one
     * tints the other.
     */
    public final ConstraintLayout root;
    public final AnimationSurfaceView animationView;
    public final ConstraintLayout cameraLayout;
    public final FrameLayout faceContainer;
    public final ConstraintLayout overlayBackground;
    public final LinearLayout lowerLayout;
    public final FaceAreaView faceArea;
    public final CaptureControlsBinding controls;
    public final FrameLayout resultContainer;
    public final ConstraintLayout primaryCustomContainer;
    public final ConstraintLayout secondaryCustomContainer;
    public final FrameLayout statusContainer;

    /**
     * Every argument is stored as given, with no null checks; the argument order follows the
     * fields.
     */
    public CaptureLayoutBinding(ConstraintLayout root, AnimationSurfaceView animationView, ConstraintLayout cameraLayout,
                                FrameLayout faceContainer, ConstraintLayout overlayBackground, LinearLayout lowerLayout,
                                FaceAreaView faceArea, CaptureControlsBinding controls, FrameLayout resultContainer,
                                ConstraintLayout primaryCustomContainer, ConstraintLayout secondaryCustomContainer,
                                FrameLayout statusContainer) {
        this.root = root;
        this.animationView = animationView;
        this.cameraLayout = cameraLayout;
        this.faceContainer = faceContainer;
        this.overlayBackground = overlayBackground;
        this.lowerLayout = lowerLayout;
        this.faceArea = faceArea;
        this.controls = controls;
        this.resultContainer = resultContainer;
        this.primaryCustomContainer = primaryCustomContainer;
        this.secondaryCustomContainer = secondaryCustomContainer;
        this.statusContainer = statusContainer;
    }
}
