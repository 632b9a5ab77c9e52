/*
 * Draws the highlighted sector as a filled band outside the oval, together with the oval outline.
 * Moving to another sector animates the start angle over 500 ms through AnimatorUpdateDispatcher
 * instead of jumping. setOvalRectF places the outer arc highlightWidth beyond the padded oval.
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

public final class RingSectorView extends SectorView {
    public float startAngle;
    public Paint fillPaint;
    public Paint strokePaint;

    public RingSectorView(Context context) {
        super(context);
    }

    @Override
    public void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setOvalRectF supplies geometry.
        if (ovalRect == null) return;
        // clear the previous path
        sectorPath.reset();

        // draw the sector
        sectorPath.arcTo(arcRect, startAngle, sweepAngle);
        // The stored startAngle is used instead of recomputing it from sectorNumber, so the
        // animation steps move the drawn band.
        sectorPath.arcTo(innerRect, startAngle + sweepAngle, -sweepAngle);

        canvas.drawPath(sectorPath, fillPaint);
        canvas.drawOval(ovalRect, strokePaint);
    }

    public void setTargetSectorColor(int color) {
        fillPaint.setColor(color);
    }

    public void setOvalColor(int color) {
        strokePaint.setColor(color);
    }

    @Override
    public void setOvalRectF(RectF ovalRect) {
        super.setOvalRectF(ovalRect);
        if (this.ovalRect == null) return;
        // Example: with highlightWidth 12 the outer arc lies 12 beyond each side of the padded
        // oval, and the band spans from innerRect out to it.
        arcRect = new RectF(this.ovalRect.left - highlightWidth, this.ovalRect.top - highlightWidth,
                this.ovalRect.right + highlightWidth, this.ovalRect.bottom + highlightWidth);
    }

    @Override
    public void setSectorNumber(int sectorNumber) {
        int prevNumber = getSectorNumber();
        super.setSectorNumber(sectorNumber);

        // The first placement (previous number -1) sets the angle directly. setOvalRectF(null)
        // resets the number to -1, so the next placement after that also jumps.
        if (prevNumber == -1) {
            startAngle = -sectorNumber * sweepAngle + startOffset;
            return;
        }

        float startAngleOld = -prevNumber * this.sweepAngle + this.startOffset;
        // Example: with 45-degree sectors, moving from 1 to 3 gives a start of -22.5 and a delta
        // of -90.
        float deltaAngle = (-sectorNumber * this.sweepAngle + this.startOffset) - startAngleOld;

        ValueAnimator animator = ValueAnimator.ofInt(1, 60);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        AnimatorUpdateListener updater = new AnimatorUpdateDispatcher(this, startAngleOld, deltaAngle, 2);
        animator.addUpdateListener(updater);
        animator.start();
    }
}
