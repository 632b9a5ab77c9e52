/*
 * Draws one ring sector that is either shown (state 0) or hidden (state 1), filled in a target
 * color or a neutral color, and pushed outward as progress grows. setState fades the view and
 * rebuilds the outer arc rectangle from progress and highlightWidth. setProgress animates from the
 * old value to the new one through AnimatorUpdateDispatcher, and onDraw fills the band between
 * arcRect and innerRect. The rectangles come from SectorView.setOvalRectF, so until that call,
 * state and progress changes do not touch the geometry.
 */
package app.liveness;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import ui.animation.AnimatorUpdateDispatcher;
import app.face.FaceSdkManager;

public final class FillSectorView extends SectorView {
    public int state;
    public Paint paint;
    public boolean isTarget;
    public float progress;
    public int targetColor;

    public FillSectorView(Context context) {
        super(context);
    }

    @Override
    public void initPaints() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.sector_unknown));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
    }

    /**
     * colorize is stored so that a later setColor keeps using the target color for this sector.
     */
    public void setState(int state, boolean colorize) {
        isTarget = colorize;
        FaceSdkManager.getInstance().logger.log("Set state: " + state + " is target: " + colorize + " sector: " + sectorNumber);
        this.state = state;
        clearAnimation();

        switch (state) {
            case 0: {
                // shown
                animate().alpha(1).setDuration(500);
                if (innerRect != null) {
                    paint.setColor(colorize ? targetColor : getResources().getColor(R.color.sector_unknown));
                    // Example: progress 0.5 with highlightWidth 20 widens the outer rectangle by
                    // 10 on each side. Progress 0 makes it equal to innerRect.
                    float offset = progress * highlightWidth;
                    arcRect = new RectF(innerRect.left - offset, innerRect.top - offset, innerRect.right + offset, innerRect.bottom + offset);
                }
                break;
            }

            case 1: {
                // hidden
                animate().alpha(0).setDuration(250);
                // A hidden sector returns to the neutral color.
                if (innerRect != null) paint.setColor(getResources().getColor(R.color.sector_unknown));
                break;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing is skipped when there is no geometry, while the sector is hidden, and when the
        // outer rectangle equals the inner one. That last case happens after setState(0) at
        // progress 0, where the band would be empty.
        if (innerRect != null && !innerRect.equals(arcRect) && state != 1) {
            // clear the previous path
            sectorPath.reset();

            // draw the sector
            float startAngle = -sectorNumber * sweepAngle + startOffset;
            sectorPath.arcTo(arcRect, startAngle, sweepAngle);
            // The second arc runs backwards along the inner edge, which closes the band shape.
            sectorPath.arcTo(innerRect, startAngle + sweepAngle, -sweepAngle);
            canvas.drawPath(sectorPath, paint);
        }
    }

    public void setColor(int targetColor) {
        this.targetColor = targetColor;
        paint.setColor(this.isTarget ? targetColor : getResources().getColor(R.color.sector_unknown));
    }

    public void setProgress(float progress) {
        FaceSdkManager.getInstance().logger.log("Progress in view: " + progress + " prev progress: " + this.progress + " sector: " + sectorNumber + " alpha: " + getAlpha());
        float oldProgress = this.progress;
        this.progress = progress;

        // Without geometry the value is only stored. setState reads it later.
        if (innerRect == null) return;

        // The animation runs for 100 ms. The dispatcher gets the start value and the change, so
        // going from 0.2 to 0.6 passes 0.2 and 0.4.
        ValueAnimator animator = ValueAnimator.ofInt(1, 60);
        animator.setDuration(100);
        animator.setInterpolator(new DecelerateInterpolator());
        AnimatorUpdateListener updater = new AnimatorUpdateDispatcher(this, oldProgress, progress - oldProgress, 1);
        animator.addUpdateListener(updater);
        animator.start();
    }
}
