/*
 * Repositions the icon oval of a FaceAreaView on each animation frame. The feedback message chosen
 * at construction decides the motion: either a fixed-size oval slides from startBounds to the
 * view's ovalRect, or the oval grows about a fixed centre from startScale to full size. The icon
 * view is redrawn after every frame.
 */
package app.face.ui;

import app.liveness.FeedbackMessage;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.ralnevio.facesdk.view.FaceAreaView;

/**
 * Moves or scales the icon oval toward its final place, with progress taken as frame over 60.
 */
public final class FaceOvalFitListener implements ValueAnimator.AnimatorUpdateListener {

    public final FaceAreaView view;
    public final FeedbackMessage message;
    public final RectF startBounds;
    public final int width;
    public final int height;
    public final float startScale;
    public final int centerX;
    public final int centerY;

    public FaceOvalFitListener(FaceAreaView view, FeedbackMessage message, RectF startBounds,
                               int width, int height, float startScale, int centerX, int centerY) {
        this.view       = view;
        this.message    = message;
        this.startBounds = startBounds;
        this.width      = width;
        this.height     = height;
        this.startScale = startScale;
        this.centerX    = centerX;
        this.centerY    = centerY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        FaceAreaView view = this.view;
        view.getClass();
        int animationTime = ((Integer)anim.getAnimatedValue()).intValue();
        // Frame 60 gives factor 1.0, and frame 30 gives 0.5.
        float factor = animationTime / 60.0f;
        FeedbackMessage feedbackMessage = this.message;
        int width  = this.width;
        int height = this.height;
        if (feedbackMessage == FeedbackMessage.eFL_Message_FitFaceIntoOval) {
            RectF start = this.startBounds;
            float left = start.left;
            RectF target = view.ovalRect;
            // Linear interpolation, truncated to int. For example, start.left 100, target.left 40
            // and factor 0.5 give 100 + (-60 * 0.5) = 70.
            int x = (int)(left + (target.left - left) * factor);
            float top = start.top;
            int y = (int)(top + (target.top - top) * factor);
            // Only the top-left corner moves; the size stays width by height throughout.
            view.iconView.setOvalRectF(new RectF(x, y, x + width, y + height));
        } else {
            float scale = 1.0f - this.startScale;
            // Runs from startScale at factor 0 to 1 at factor 1. For example, startScale 0.6 and
            // factor 0.5 give 0.4 * 0.5 + 0.6 = 0.8.
            float scaledFactor = scale * factor + this.startScale;
            int centerX = this.centerX;
            float halfWidth = (scaledFactor * width) / 2.0f;
            float left = centerX - halfWidth;
            int centerY = this.centerY;
            float halfHeight = (scaledFactor * height) / 2.0f;
            float top = centerY - halfHeight;
            // The rectangle stays centred on (centerX, centerY) while its half sizes grow.
            float right = centerX + halfWidth;
            float bottom = centerY + halfHeight;
            RectF newRectF = new RectF(left, top, right, bottom);
            view.iconView.setOvalRectF(newRectF);
        }
        // Runs in both branches, so the icon repaints on every frame.
        view.iconView.invalidate();
    }
}
