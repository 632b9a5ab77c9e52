/*
 * Shared geometry for one sector of a ring divided into equal sectors around an oval.
 * setNumSectors sets the sweep angle. setOvalRectF derives the padded oval, the inner edge of the
 * band and a default outer edge. Subclasses draw the band between innerRect and arcRect into
 * sectorPath.
 */
package app.liveness;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public abstract class SectorView extends View {
    public final float startOffset;

    public final Path sectorPath;
    public float sweepAngle;
    public int sectorNumber;
    public RectF ovalRect;
    public RectF arcRect;
    public RectF innerRect;

    // shared dimensions
    public final float strokeWidth;
    public final float ovalPadding;
    public final float highlightWidth;

    public SectorView(Context context) {
        super(context);
        sectorPath = new Path();
        // -1 means no sector has been placed yet, and RingSectorView uses it to skip its first
        // animation.
        sectorNumber = -1;
        // Every sector's start angle is shifted by 22.5 degrees.
        startOffset = 1 * 22.5f;
        highlightWidth = context.getResources().getDimension(R.dimen.sector_highlight_width);
        ovalPadding = context.getResources().getDimension(R.dimen.sector_oval_padding);
        strokeWidth = context.getResources().getDimension(R.dimen.sector_line_width);
        // This runs inside the superclass constructor, before subclass field initializers. The
        // dimension fields above are already set.
        initPaints();
    }

    public abstract void initPaints();

    public int getSectorNumber() {
        return sectorNumber;
    }

    public void setNumSectors(int numSectors) {
        // Example: 8 sectors give 45 degrees each. Zero sectors gives an infinite float.
        sweepAngle = 360f / numSectors;
    }

    public void setOvalRectF(RectF ovalRect) {
        if (ovalRect == null) {
            this.ovalRect = null;
            arcRect = null;
            // Resetting the number here makes the next placement start without animation.
            sectorNumber = -1;
            return;
        }

        // The given oval grows by the padding plus half the stroke. innerRect adds a further 0.9
        // of the stroke width, so with a stroke of 10 it lies 9 beyond ovalRect.
        this.ovalRect = new RectF(
                ovalRect.left - ovalPadding - strokeWidth / 2.0f,
                ovalRect.top - ovalPadding - strokeWidth / 2.0f,
                ovalRect.right + ovalPadding + strokeWidth / 2.0f,
                ovalRect.bottom + ovalPadding + strokeWidth / 2.0f);

        float offset = strokeWidth * 0.9f;
        innerRect = new RectF(this.ovalRect.left - offset, this.ovalRect.top - offset,
                this.ovalRect.right + offset, this.ovalRect.bottom + offset);
        arcRect = this.ovalRect;
    }

    public void setSectorNumber(int sectorNumber) {
        this.sectorNumber = sectorNumber;
    }
}
