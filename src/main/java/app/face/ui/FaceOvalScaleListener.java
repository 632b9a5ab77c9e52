/*
 * Grows a circular face oval on each animation frame and pushes the result to the FaceAreaView's
 * overlay and border views. The two constructors take the same values in swapped order. That order
 * alone picks the variant: (view, float, RectF) gives 0 and (view, RectF, float) gives 1.
 */
package app.face.ui;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.ralnevio.facesdk.view.FaceAreaView;

public final class FaceOvalScaleListener implements ValueAnimator.AnimatorUpdateListener {

    public final FaceAreaView view;
    public final float diameter;
    public final RectF bounds;
    public final int variant;

    public FaceOvalScaleListener(FaceAreaView view, float diameter, RectF bounds) {
        this.variant  = 0;
        this.view     = view;
        this.diameter = diameter;
        this.bounds   = bounds;
    }

    public FaceOvalScaleListener(FaceAreaView view, RectF bounds, float diameter) {
        this.variant  = 1;
        this.view     = view;
        this.bounds   = bounds;
        this.diameter = diameter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        float diameter = this.diameter;
        RectF bounds = this.bounds;
        FaceAreaView view = this.view;
        switch (this.variant) {
            case 0:
                view.getClass();
                int animationTime = ((Integer)anim.getAnimatedValue()).intValue();
                // Variant 0 grows from nothing to the full diameter. For example, diameter 200 at
                // frame 30 gives 100.
                float scaledDiameter = (animationTime * diameter) / 60.0f;
                float half = scaledDiameter / 2.0f;
                // A square centred on bounds, so the oval is a circle even when bounds is not
                // square.
                RectF nextOvalRectF = new RectF(
                        bounds.centerX() - half,
                        bounds.centerY() - half,
                        bounds.centerX() + half,
                        bounds.centerY() + half);
                // Assigned as a plain field, so it is the view.invalidate() call below that makes
                // the overlay redraw.
                view.overlayView.ovalBounds = nextOvalRectF;
                view.borderView.setOvalRectF(nextOvalRectF);
                view.invalidate();
                break;
            case 1:
                view.getClass();
                animationTime = ((Integer)anim.getAnimatedValue()).intValue();
                scaledDiameter = (animationTime * diameter) / 60.0f;
                // Variant 1 starts from the bounds height instead of zero. For example, height 300
                // and diameter 60 reach 360 at frame 60.
                scaledDiameter += bounds.height();
                half = scaledDiameter / 2.0f;
                nextOvalRectF = new RectF(
                        bounds.centerX() - half,
                        bounds.centerY() - half,
                        bounds.centerX() + half,
                        bounds.centerY() + half);
                view.overlayView.ovalBounds = nextOvalRectF;
                // Variant 1 also updates the current sector view, which variant 0 leaves untouched.
                view.currentSectorView.setOvalRectF(nextOvalRectF);
                view.borderView.setOvalRectF(nextOvalRectF);
                view.invalidate();
                break;

        }
    }
}
