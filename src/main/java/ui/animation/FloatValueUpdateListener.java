/*
 * Copies a Float animator value into a ShaderRenderer's alpha, which onDrawFrame passes to the
 * u_alpha uniform. Both mode branches make the same assignment.
 */
package ui.animation;

import android.animation.ValueAnimator;

public final class FloatValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ShaderRenderer target;

    public FloatValueUpdateListener(ShaderRenderer target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                ShaderRenderer shaderRenderer = this.target;
                // getClass() acts as a null check on the target before alpha is written.
                shaderRenderer.getClass();
                // Values must be Float, as ValueAnimator.ofFloat produces, or the cast fails.
                shaderRenderer.alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                return;
            default:
                ShaderRenderer renderer = this.target;
                renderer.getClass();
                renderer.alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                return;
        }
    }
}
