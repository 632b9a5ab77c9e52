package app.face.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

import app.face.AnimatorCallback;

import com.ralnevio.facesdk.view.FaceAreaView;

/**
 * End of FaceAreaView's oval change: the scale steps draw circles of the growing height, so at the
 * end the mask settles on the exact end oval before the caller's callback runs. The start rect and
 * the direction are not needed once the change has ended.
 */
public final class RectChangeListener extends AnimatorListenerAdapter {
    public final AnimatorCallback callback;
    public final RectF endRect;
    public final FaceAreaView view;

    /**
     * startRect and increase are accepted but not kept.
     */
    public RectChangeListener(AnimatorCallback callback, RectF endRect, RectF startRect, FaceAreaView view, boolean increase) {
        this.callback = callback;
        this.endRect = endRect;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The exact end oval replaces the last scale step's circle before the redraw.
        this.view.overlayView.ovalBounds = this.endRect;
        this.view.invalidate();
        // The caller's callback runs only after the mask has settled.
        this.callback.onAnimationEnd(animator);
    }
}
