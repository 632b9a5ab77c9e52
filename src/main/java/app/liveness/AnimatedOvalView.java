/*
 * Draws an animated vector drawable inside a given rectangle while an animation runs, and
 * otherwise draws a static fallback drawable in the ovalRect inherited from SectorView.
 * setAnimating starts the animation and registers an AnimationCallbackHolder, which restarts the
 * drawable each time it ends. Stopping clears the rectangle, stops the drawable and removes its
 * callbacks. onDraw chooses which drawable to paint by whether animationRect is set.
 */
package app.liveness;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class AnimatedOvalView extends SectorView {
    public RectF animationRect;
    public Drawable fallbackDrawable;
    public AnimatedVectorDrawableCompat animatedDrawable;

    public AnimatedOvalView(Context context) {
        super(context);
    }

    /**
     * Overridden with an empty body, so this view sets up no paints of its own.
     */
    @Override
    public final void initPaints() {
    }

    /**
     * Does nothing while animatedDrawable is null, so the drawable must be assigned before the
     * first call; rect is read only when start is true.
     */
    public final void setAnimating(boolean start, RectF rect) {
        AnimatedVectorDrawableCompat drawable = this.animatedDrawable;
        if (drawable == null) {
            return;
        }

        // Clearing animationRect here is what makes onDraw fall back to the static drawable and
        // stop requesting frames.
        if (!start) {
            animationRect = null;
            drawable.stop();
            drawable.clearAnimationCallbacks();
            return;
        }

        animationRect = rect;

        // A new holder is registered on each start, so the callbacks add up until a stop clears
        // them.
        drawable.registerAnimationCallback(new AnimationCallbackHolder(this));
        this.animatedDrawable.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // While animating, invalidate() requests another frame after each draw, so the animation
        // keeps redrawing until animationRect is cleared.
        if (animationRect != null && animatedDrawable != null) {
            // The int casts drop the fraction, so a left edge of 10.7 becomes 10.
            animatedDrawable.setBounds(
                    (int) animationRect.left,
                    (int) animationRect.top,
                    (int) animationRect.right,
                    (int) animationRect.bottom
            );
            animatedDrawable.draw(canvas);
            invalidate();
        } else if (ovalRect != null && fallbackDrawable != null) {
            fallbackDrawable.setBounds(
                    (int) ovalRect.left,
                    (int) ovalRect.top,
                    (int) ovalRect.right,
                    (int) ovalRect.bottom
            );
            fallbackDrawable.draw(canvas);
        }
    }
}
