package app.liveness;

import drawable.DrawableCallbackAdapter;

/**
 * Ties an animation callback to the view it belongs to; the callback is created lazily.
 */
public final class AnimationCallbackHolder {
    public final AnimatedOvalView view;
    public DrawableCallbackAdapter callback;

    public AnimationCallbackHolder(AnimatedOvalView view) {
        this.view = view;
    }
}
