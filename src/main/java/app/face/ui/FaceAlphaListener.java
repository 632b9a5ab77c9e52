/*
 * Drives the alpha of a FaceOvalView's mask paint from an integer ValueAnimator. It invalidates
 * the view each frame so onDraw repaints with the new alpha.
 */
package app.face.ui;

import android.animation.ValueAnimator;

public final class FaceAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    public final FaceOvalView target;
    public final int mode;

    public FaceAlphaListener(FaceOvalView target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0: {
                FaceOvalView view = this.target;
                view.getClass();
                int animatedValue = ((Integer)animation.getAnimatedValue()).intValue();
                // Fades out over values 0 to 30. For example, 15 gives 200 - 3000/30 = 100, and 30
                // gives 0.
                int alpha = 200 - animatedValue * 200 / 30;
                view.maskPaint.setAlpha(alpha);
                view.invalidate();
                break;
            }
            default: {
                FaceOvalView view = this.target;
                view.getClass();
                int animatedValue = ((Integer)animation.getAnimatedValue()).intValue();
                // Fades in over the same range, from 0 up to 200 at value 30.
                int alpha = animatedValue * 200 / 30;
                view.maskPaint.setAlpha(alpha);
                view.invalidate();
                break;
            }
        }
    }
}
