/*
 * Draws a ring of four arc segments just outside a face oval, with gaps that close as progress
 * rises. setOvalRectF must run before anything is drawn: it sets the ring geometry and resets
 * progress to 0. setProgress animates progress through AnimatorUpdateDispatcher. startSpinner
 * starts a loaded view animation no more than once.
 */
package app.face.ui;

import app.dispatch.TaskRunnable2;
import app.face.FaceSdkManager;
import ui.animation.AnimatorUpdateDispatcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

public final class ProgressRingView extends View {

    public final Paint ringPaint;
    public final float ringPadding;
    public RectF ovalRect;
    public RectF arcRect;
    public float progress;
    public final Path arcPath;
    public boolean animationStarted;

    public ProgressRingView(Context context) {
        super(context);
        this.progress = 0.0F;
        this.arcPath = new Path();
        // Handler() binds to the looper of the thread constructing the view.
        Handler handler = new Handler();
        this.ringPadding = context.getResources().getDimension(2131099760);
        ringPaint = new Paint();
        ringPaint.setStrokeWidth(getResources().getDimension(2131099762));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setAntiAlias(true);
        // Schedules a TaskRunnable2 holding this view to run 4000 ms after construction.
        handler.postDelayed(new TaskRunnable2(29, this), 4000L);
    }

    public final void startSpinner() {
        // The flag is never cleared here, so the animation starts at most once per view.
        if (this.animationStarted) {
            return;
        }
        this.animationStarted = true;
        FaceSdkManager.getInstance().logger.log("startEaseInOutAnimation");
        Animation spinner = AnimationUtils.loadAnimation(getContext(), 2130903065);
        startAnimation(spinner);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setOvalRectF has been given a non-null oval.
        if (this.arcRect == null) {
            return;
        }
        Path path = this.arcPath;
        path.reset();
        float maxGap = 20.0f;
        // Progress 0 leaves a 20-degree gap at each end, so each arc sweeps 50. Progress 0.5 gives
        // gap 10 and sweep 70. Progress 1 closes the quarters into a full circle.
        float gap = maxGap - maxGap * this.progress;
        for (int i = 0; i < 4; i++) {
            // Arc i starts at i * 90 + gap, which centres each segment in its quarter.
            path.addArc(arcRect, i * 90.0f + gap, (90.0f - gap * 2.0f));
        }
        canvas.drawPath(path, this.ringPaint);
    }

    public void setBorderColor(int color) {
        this.ringPaint.setColor(color);
    }

    public void setOvalRectF(RectF oval) {
        if (oval == null) {
            // Only arcRect is cleared, which stops drawing; ovalRect keeps its previous value.
            this.arcRect = null;
        } else {
            // Outsets the oval by half the stroke width so the stroke sits fully outside it. It
            // then outsets again by ringPadding for the arcs.
            float halfStroke = this.ringPaint.getStrokeWidth() / 2.0f;
            this.ovalRect = new RectF(
                    oval.left - halfStroke,
                    oval.top - halfStroke,
                    oval.right + halfStroke,
                    oval.bottom + halfStroke);
            // Each new oval starts with fully open gaps.
            this.progress = 0.0f;
            RectF ring = this.ovalRect;
            float padding = this.ringPadding;
            this.arcRect = new RectF(
                    ring.left - padding,
                    ring.top - padding,
                    ring.right + padding,
                    ring.bottom + padding);
        }
    }

    public void setProgress(float target) {
        FaceSdkManager.getInstance().logger.log("Progress: " + target);
        float start = this.progress;
        // Frames run 1 to 60 over 100 ms, from the current progress toward target, with a start
        // value and a delta of target minus start.
        ValueAnimator progressAnim = ValueAnimator.ofInt(1, 60);
        progressAnim.setDuration(100L);
        progressAnim.setInterpolator(new DecelerateInterpolator());
        // The dispatcher receives the view, the start value, the delta and the selector 3.
        progressAnim.addUpdateListener(new AnimatorUpdateDispatcher(this, start, target - start, 3));
        progressAnim.start();
    }
}
