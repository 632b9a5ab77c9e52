package ui.animation;

import app.liveness.FillSectorView;
import app.liveness.RingSectorView;

import app.face.ui.ProgressRingView;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.opengl.Matrix;

/**
 * One listener class serves four targets, chosen by mode. The target must have the matching type,
 * or the cast fails.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final float base;
    public final float factor;
    public final int mode;
    public final Object target;

    public AnimatorUpdateDispatcher(Object obj, float f, float f2, int i) {
        this.mode = i;
        this.target = obj;
        this.base = f;
        this.factor = f2;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                ShaderRenderer shaderRenderer = (ShaderRenderer) this.target;
                shaderRenderer.getClass();
                // Rotates by the animated angle in degrees around the axis (base, factor, 0); base
                // and factor here are axis components.
                Matrix.setRotateM(shaderRenderer.rotationMatrix, 0, ((Float) valueAnimator.getAnimatedValue()).floatValue(), this.base, this.factor, 0.0f);
                return;
            case 1:
                FillSectorView fillSectorView = (FillSectorView) this.target;
                // Modes 1 to 3 need an int animator. Each value is scaled by factor/60; for
                // example, factor 30 and value 60 add 30.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                float f = fillSectorView.highlightWidth * this.base;
                // The outset is highlightWidth*base plus the animated part, applied equally to all
                // four sides of innerRect.
                float f2 = f + ((intValue * this.factor) / 60.0f);
                RectF rectF = fillSectorView.innerRect;
                // A new RectF is assigned each frame, so innerRect itself is never changed.
                fillSectorView.arcRect = new RectF(rectF.left - f2, rectF.top - f2, rectF.right + f2, rectF.bottom + f2);
                fillSectorView.invalidate();
                return;
            case 2:
                RingSectorView ringSectorView = (RingSectorView) this.target;
                float intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                // Angle = base + factor*value/60; for example, base 90, factor 60 and value 30
                // give 120.
                ringSectorView.startAngle = this.base + ((this.factor * intValue2) / 60.0f);
                ringSectorView.invalidate();
                return;
            default:
                ProgressRingView progressRingView = (ProgressRingView) this.target;
                float intValue3 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                // Same formula as the angle; for example, base 0, factor 100 and value 60 give
                // progress 100.
                progressRingView.progress = this.base + ((this.factor * intValue3) / 60.0f);
                progressRingView.invalidate();
                return;
        }
    }
}
