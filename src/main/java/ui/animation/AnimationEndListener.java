/*
 * Chains a second animation after the first. When the animator this listens to ends, it replaces
 * the renderer's expandAnimator with a 500 ms rotation sweep from 0 to 20 degrees, or back from 20
 * to 0 when reverse is set.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final ShaderRenderer target;
    public final float axisX;
    public final float axisY;
    public final boolean reverse;

    public AnimationEndListener(ShaderRenderer target, float axisX, float axisY, boolean reverse) {
        this.target = target;
        this.axisX = axisX;
        this.axisY = axisY;
        this.reverse = reverse;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ShaderRenderer shaderRenderer = this.target;
        // getClass() acts as a null check, throwing NullPointerException before any renderer field
        // is touched.
        shaderRenderer.getClass();
        if (this.reverse) {
            // Replacing the field means a later cancelAnimations on the renderer ends this new
            // animator, not the old one.
            shaderRenderer.expandAnimator = ValueAnimator.ofFloat(new float[]{20.0f, 0.0f});
        } else {
            shaderRenderer.expandAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 20.0f});
        }
        shaderRenderer.expandAnimator.setDuration(500L);
        // Mode 0 rotates the renderer around the (axisX, axisY) axis
        shaderRenderer.expandAnimator.addUpdateListener(new AnimatorUpdateDispatcher(shaderRenderer, this.axisX, this.axisY, 0));
        shaderRenderer.expandAnimator.start();
    }
}
