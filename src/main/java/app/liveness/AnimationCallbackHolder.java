package app.liveness;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * Ties an animation callback to the view it belongs to: each time the icon animation ends it is
 * started again, so it keeps playing until the view stops it.
 */
public final class AnimationCallbackHolder extends Animatable2Compat.AnimationCallback {
    public final AnimatedOvalView view;

    public AnimationCallbackHolder(AnimatedOvalView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        this.view.animatedDrawable.start();
    }
}
