package app.liveness;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import app.face.AnimatorCallback;
import drawable.AnimatedDrawableWrapper;
import drawable.DrawableCallbackAdapter;

import java.util.ArrayList;

/**
 * Oval view that draws an animated drawable while animating, and otherwise a static fallback
 * inside the base oval.
 */
public final class AnimatedOvalView extends SectorView {
    public RectF ovalRect2;
    public Drawable fallbackDrawable;
    public AnimatedDrawableWrapper animatedDrawable;

    public AnimatedOvalView(Context context) {
        super(context);
    }

    @Override
    public final void initPaints() {
    }

    /**
     * Starting records the rect and attaches callbacks before start(); stopping clears the rect
     * and detaches them. With no animated drawable set, nothing happens.
     */
    public final void setAnimating(boolean start, RectF e) {
        AnimatedDrawableWrapper wrapper = this.animatedDrawable;
        if (wrapper == null) {
            return;
        }

        if (!start) {
            ovalRect2 = null;
            wrapper.stop();
            // The wrapper either holds a platform drawable, whose callbacks are cleared directly,
            // or an animator, whose listener and holder list are removed by hand.
            AnimatedDrawableWrapper wr = this.animatedDrawable;
            Drawable drawable = wr.drawable;
            if (drawable != null) {
                ((AnimatedVectorDrawable) drawable).clearAnimationCallbacks();
            } else {
                if (wr.listener != null) {
                    wr.state.animator.removeListener(wr.listener);
                    wr.listener = null;
                }
                if (wr.callbacks != null) {
                    wr.callbacks.clear();
                }
            }
            return;
        }

        ovalRect2 = e;

        // A new holder is made on each start, so the contains() check below matches only if the
        // holder's equality is not by identity.
        AnimationCallbackHolder holder = new AnimationCallbackHolder(this);
        Drawable drawable = wrapper.drawable;
        if (drawable != null) {
            AnimatedVectorDrawable vd = (AnimatedVectorDrawable) drawable;
            if (holder.callback == null) {
                holder.callback = new DrawableCallbackAdapter(holder);
            }
            vd.registerAnimationCallback(holder.callback);
        } else {
            if (wrapper.callbacks == null) {
                wrapper.callbacks = new ArrayList<>();
            }
            if (!wrapper.callbacks.contains(holder)) {
                wrapper.callbacks.add(holder);
                // The single listener is shared by every registered holder and is created only
                // once.
                if (wrapper.listener == null) {
                    wrapper.listener = new AnimatorCallback(3, wrapper);
                }
                wrapper.state.animator.addListener(wrapper.listener);
            }
        }
        this.animatedDrawable.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // While animating, invalidate() requests another frame after each draw, so the animation
        // keeps redrawing until ovalRect2 is cleared.
        if (ovalRect2 != null && animatedDrawable != null) {
            animatedDrawable.setBounds(
                    (int) ovalRect2.left,
                    (int) ovalRect2.top,
                    (int) ovalRect2.right,
                    (int) ovalRect2.bottom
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
