package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * When the first animation ends, starts a 500 ms rotation on the renderer's expandAnimator,
 * replacing any earlier one.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final ShaderRenderer target;
    public final float endValue;
    public final float factor;
    public final boolean reverse;

    public AnimationEndListener(ShaderRenderer shaderRenderer, float f, float f2, boolean z) {
        this.target = shaderRenderer;
        this.endValue = f;
        this.factor = f2;
        this.reverse = z;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ShaderRenderer shaderRenderer = this.target;
        shaderRenderer.getClass();
        // With reverse set, the angle runs from 20 back to 0 degrees; otherwise it runs from 0 to
        // 20.
        if (this.reverse) {
            shaderRenderer.expandAnimator = ValueAnimator.ofFloat(new float[]{20.0f, 0.0f});
        } else {
            shaderRenderer.expandAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 20.0f});
        }
        shaderRenderer.expandAnimator.setDuration(500L);
        // Mode 0 rotates the renderer around the (endValue, factor) axis
        shaderRenderer.expandAnimator.addUpdateListener(new AnimatorUpdateDispatcher(shaderRenderer, this.endValue, this.factor, 0));
        shaderRenderer.expandAnimator.start();
    }
}
