/*
 * Routes a ValueAnimator's per-frame value into one of four targets chosen by mode: 0 rotates a
 * ShaderRenderer, 1 grows a FillSectorView's arc rectangle, 2 moves a RingSectorView's start
 * angle, and any other mode sets a ProgressRingView's progress. The target must match its mode's
 * type, or the cast throws ClassCastException. Mode 0 expects Float values and the other modes
 * expect Integer values.
 */
package ui.animation;

import app.liveness.FillSectorView;
import app.liveness.RingSectorView;

import app.face.ui.ProgressRingView;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.opengl.Matrix;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final float base;
    public final float factor;
    public final int mode;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, float base, float factor, int mode) {
        this.mode = mode;
        this.target = target;
        this.base = base;
        this.factor = factor;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                ShaderRenderer shaderRenderer = (ShaderRenderer) this.target;
                shaderRenderer.getClass();
                // The animated value is the angle in degrees; the axis is (base, factor, 0), so in
                // this mode the two fields hold axis components.
                Matrix.setRotateM(shaderRenderer.rotationMatrix, 0, ((Float) valueAnimator.getAnimatedValue()).floatValue(), this.base, this.factor, 0.0f);
                return;
            case 1:
                FillSectorView fillSectorView = (FillSectorView) this.target;
                int step = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                float baseOutset = fillSectorView.highlightWidth * this.base;
                // The outset starts at highlightWidth*base and grows by factor/60 per step, e.g.
                // highlightWidth 10, base 0.5, factor 30 and step 60 give 5 + 30 = 35 on each side
                // of innerRect.
                float outset = baseOutset + ((step * this.factor) / 60.0f);
                RectF innerRect = fillSectorView.innerRect;
                fillSectorView.arcRect = new RectF(innerRect.left - outset, innerRect.top - outset, innerRect.right + outset, innerRect.bottom + outset);
                fillSectorView.invalidate();
                return;
            case 2:
                RingSectorView ringSectorView = (RingSectorView) this.target;
                float angleStep = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                // E.g. base 90, factor 120 and step 30 give 90 + 60 = 150; at step 60 the added
                // term equals factor.
                ringSectorView.startAngle = this.base + ((this.factor * angleStep) / 60.0f);
                ringSectorView.invalidate();
                return;
            default:
                ProgressRingView progressRingView = (ProgressRingView) this.target;
                float progressStep = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                progressRingView.progress = this.base + ((this.factor * progressStep) / 60.0f);
                progressRingView.invalidate();
                return;
        }
    }
}
