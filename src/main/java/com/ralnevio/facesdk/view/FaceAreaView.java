/*
 * Stacks the face-capture overlay: a background with an oval cut-out, a progress ring around the
 * oval, a highlighted target sector, one fill sector per configured sector, and an animated icon,
 * each filling the view. Callers supply the oval rect, stage, sector indices and progress.
 * setStage switches between the ring, shown in the Normal stage, and the sector views, shown
 * otherwise, and animates the oval rect. setNumSectors builds the fill sectors, so it must run
 * before setTargetSector, setCurrSector or setProgress can reach any of them. invalidate is
 * overridden so one redraw request reaches every overlay child.
 */
package com.ralnevio.facesdk.view;

import app.face.FaceSdkManager;
import app.face.ThemeAttributes;
import app.face.AnimatorCallback;

import app.liveness.OvalArea;
import app.liveness.ProcessingStage;
import app.liveness.FillSectorView;
import app.liveness.RingSectorView;
import app.liveness.AnimatedOvalView;

import app.face.ui.FaceOvalScaleListener;
import app.face.ui.FaceAlphaListener;
import app.face.ui.FaceOvalView;
import app.face.ui.ProgressRingView;
import app.face.ui.RectChangeListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.core.content.ContextCompat;

public final class FaceAreaView extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Holds only FillSectorView instances created by setNumSectors; the raw list forces a cast on
     * each iteration.
     */
    public final ArrayList sectorViews = new ArrayList<>();
    public ProcessingStage stage;
    /**
     * -1 means no sector chosen yet, so the first valid setCurrSector call always passes the
     * change check.
     */
    public int currSector;
    public RectF ovalRect;
    public RectF targetRectF;
    public float ovalScaleX;
    public float ovalScaleY;
    public int previewWidth;
    public int previewHeight;
    public boolean ovalAnimating;
    public boolean holdStill;
    public int activeBorderColor;
    public int inactiveBorderColor;
    public int sectorColor;
    public int sectorAlpha;
    public int sectorState;
    public boolean backgroundOverlayTransparent;

    public final FaceOvalView overlayView;
    public final ProgressRingView borderView;
    public final RingSectorView currentSectorView;
    public final AnimatedOvalView iconView;

    public final int overlayDarkColor;
    public final int overlayLightColor;
    public boolean useCustomColors;

    /**
     * Maps a zero-based index to the sector number handed to sector views, so index 0 is sector 1;
     * with eight entries, a count above 8 in setNumSectors or an index above 7 in setTargetSector
     * throws ArrayIndexOutOfBoundsException.
     */
    public final int[] sectorNumbers;

    public FaceAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.stage = ProcessingStage.eFL_ProcessingStage_Normal;
        this.currSector = -1;
        this.sectorNumbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(2131755176, ThemeAttributes.overlayAttrs);
        // The typed array is recycled in finally even if a color lookup throws; a missing
        // attribute falls back to the same fixed colors that setLightState uses.
        try {
            this.overlayDarkColor = typedArray.getColor(0, Color.parseColor("#A6000000"));
            this.overlayLightColor = typedArray.getColor(1, Color.parseColor("#F0FFFFFF"));
        } finally {
            typedArray.recycle();
        }
        ConstraintLayout constraintLayout = new ConstraintLayout(this.getContext());
        constraintLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        this.overlayView = new FaceOvalView(this.getContext());
        this.borderView = new ProgressRingView(this.getContext());
        RingSectorView ringSectorView = new RingSectorView(this.getContext());
        ringSectorView.initPaints();
        this.currentSectorView = ringSectorView;
        AnimatedOvalView animView = new AnimatedOvalView(this.getContext());
        animView.fallbackDrawable = ContextCompat.getDrawable(animView.getContext(), 2131165326);
        animView.animatedDrawable = AnimatedVectorDrawableCompat.create(this.getContext(), 2131165273);
        this.iconView = animView;
        // One LayoutParams instance is shared by all four children, and each fills the parent.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.overlayView.setLayoutParams(layoutParams);
        borderView.setLayoutParams(layoutParams);
        currentSectorView.setLayoutParams(layoutParams);
        iconView.setLayoutParams(layoutParams);

        // Add order is draw order: background overlay at the bottom, then ring, target sector, and
        // the icon on top; the sector layer from setNumSectors is a later child of this view, so
        // it draws above this whole container.
        constraintLayout.addView(this.overlayView);
        constraintLayout.addView(this.borderView);
        constraintLayout.addView(this.currentSectorView);
        constraintLayout.addView(this.iconView);
        this.addView(constraintLayout);
    }

    // Maps a box given by its center and half size into this view's coordinates
    public static RectF toOvalRect(FaceAreaView view, OvalArea ovalArea, float scaleFactorX, float scaleFactorY, int width, int height) {
        // Offsets center a width by height preview inside this view; for a 1080-wide view and a
        // 960-wide preview, deltaW is 60, and it is negative when the preview is wider than the
        // view.
        float deltaW = (float) (view.getWidth() - width) / 2.0F;
        float deltaH = (float) (view.getHeight() - height) / 2.0F;
        // These four values are the left, top, right and bottom edges, center
        // minus and plus the axes, each scaled and shifted; for example center x 100, half 20,
        // scale 2 and offset 10 gives left 170 and right 250.
        float left = (float) (ovalArea.center.x - ovalArea.axes.x) * scaleFactorX + deltaW;
        float top = (float) (ovalArea.center.y - ovalArea.axes.y) * scaleFactorY + deltaH;
        float right = (float) (ovalArea.center.x + ovalArea.axes.x) * scaleFactorX + deltaW;
        float bottom = (float) (ovalArea.center.y + ovalArea.axes.y) * scaleFactorY + deltaH;
        return new RectF(left, top, right, bottom);
    }

    /**
     * Does nothing when either rect is null, and then animCallback is never reached. Otherwise the
     * listener receives the old rect and the height change; for example, heights 400 to 500 give
     * sizeDiff 100. The animator steps 1 to 60 over 250 ms with deceleration, and
     * RectChangeListener gets both rects, the direction flag and the callback for when it ends.
     */
    public final void animateRectChange(RectF oldRect, RectF newRect, boolean increase, AnimatorCallback animCallback) {
        if (oldRect != null && newRect != null) {
            float sizeDiff = newRect.height() - oldRect.height();
            ValueAnimator animator = ValueAnimator.ofInt(1, 60);
            animator.setDuration(250L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new FaceOvalScaleListener(this, oldRect, sizeDiff));
            animator.addListener(new RectChangeListener(animCallback, newRect, oldRect, this, increase));
            animator.start();
        }
    }

    /**
     * Stops and hides the icon, then starts the oval fade-out, which hideOval skips unless
     * showOval marked the oval as shown.
     */
    public final void hideIcon() {
        this.iconView.setAnimating(false, null);
        this.iconView.setVisibility(GONE);
        this.hideOval();
    }

    /**
     * Returns to the Normal stage without the oval animation that setStage runs: the ring stays
     * visible with no rect, and the target and fill sectors are hidden and lose their rects.
     */
    public final void resetViews() {
        this.overlayView.ovalBounds = null;
        this.borderView.setOvalRectF(null);
        this.borderView.setVisibility(VISIBLE);
        Iterator iterator = this.sectorViews.iterator();

        while (iterator.hasNext()) {
            FillSectorView view = (FillSectorView) iterator.next();
            view.setVisibility(INVISIBLE);
            view.setOvalRectF(null);
        }

        this.currentSectorView.setOvalRectF(null);
        this.currentSectorView.setVisibility(INVISIBLE);
        this.stage = ProcessingStage.eFL_ProcessingStage_Normal;
        this.invalidate();
    }

    public final void showOval() {
        // showOval and hideOval each return early when ovalAnimating already holds their target
        // value, so repeated calls do not restart a fade.
        if (this.ovalAnimating) {
            return;
        }
        this.ovalAnimating = true;
        FaceOvalView ovalView = this.overlayView;
        RectF ovalRect = this.getOvalRectF();
        // The flag is already set here, so a call made before any oval rect exists still counts as
        // shown.
        if (ovalRect == null) {
            return;
        }

        // Both animators are cancelled before a new one starts, so only one FaceAlphaListener
        // drives the overlay at a time.
        if (ovalView.alphaAnimator != null) {
            ovalView.alphaAnimator.cancel();
            ovalView.alphaAnimator = null;
        }
        if (ovalView.sizeAnimator != null) {
            ovalView.sizeAnimator.cancel();
            ovalView.sizeAnimator = null;
        }
        if (ovalView.bgDrawable != null) {
            // The background drawable bounds snap to the oval rect, with each edge truncated to an
            // int.
            ovalView.bgDrawable.setBounds((int) ovalRect.left, (int) ovalRect.top, (int) ovalRect.right, (int) ovalRect.bottom);
        }
        // Fade-in runs 30 steps over 250 ms with listener mode 1; hideOval uses mode 0 over 100
        // ms.
        ovalView.alphaAnimator = ValueAnimator.ofInt(1, 30);
        ovalView.alphaAnimator.setDuration(250L);
        ovalView.alphaAnimator.setInterpolator(new DecelerateInterpolator());
        ovalView.alphaAnimator.addUpdateListener(new FaceAlphaListener(ovalView, 1));
        ovalView.alphaAnimator.start();
    }

    public final void hideOval() {
        if (!this.ovalAnimating) {
            return;
        }
        this.ovalAnimating = false;
        FaceOvalView ovalView = this.overlayView;
        if (ovalView.alphaAnimator != null) {
            ovalView.alphaAnimator.cancel();
            ovalView.alphaAnimator = null;
        }

        if (ovalView.sizeAnimator != null) {
            ovalView.sizeAnimator.cancel();
            ovalView.sizeAnimator = null;
        }

        // The fade-out is stored in the sizeAnimator slot; both methods cancel both slots, so
        // either one can hold it.
        ovalView.sizeAnimator = ValueAnimator.ofInt(1, 30);
        ovalView.sizeAnimator.setDuration(100L);
        ovalView.sizeAnimator.setInterpolator(new DecelerateInterpolator());
        ovalView.sizeAnimator.addUpdateListener(new FaceAlphaListener(ovalView, 0));
        ovalView.sizeAnimator.start();
    }

    /**
     * Rebuilds the sector layer from scratch. The previously tagged layer is removed and the list
     * cleared, so stale views are neither drawn nor updated. Each new sector starts in state 1,
     * fully transparent, with the current sectorColor; later changes to sectorColor do not reach
     * sectors that already exist.
     */
    public void setNumSectors(int numSectors) {
        this.removeView(this.findViewWithTag("SectorsConstraintLayout"));
        this.sectorViews.clear();
        ConstraintLayout constraintLayout = new ConstraintLayout(this.getContext());
        constraintLayout.setTag("SectorsConstraintLayout");
        constraintLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < numSectors; ++i) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            FillSectorView fillSectorView = new FillSectorView(this.getContext());
            fillSectorView.state = 1;
            fillSectorView.setNumSectors(numSectors);
            fillSectorView.setSectorNumber(this.sectorNumbers[i]);
            fillSectorView.setLayoutParams(layoutParams);
            fillSectorView.setColor(this.sectorColor);
            constraintLayout.addView(fillSectorView);
            // Sectors stay invisible until something else raises their alpha.
            fillSectorView.setAlpha(0.0F);
            this.sectorViews.add(fillSectorView);
        }
        this.addView(constraintLayout);
        this.invalidate();
    }

    /**
     * targetSector is a zero-based index, so 2 marks sector 3 on the target view. Every fill
     * sector then returns to a resource color, alpha 0, progress 0 and state 1, with one log line
     * per sector. currSector is not reset, so a following setCurrSector with the same index is
     * ignored.
     */
    public void setTargetSector(int targetSector) {
        this.currentSectorView.setSectorNumber(this.sectorNumbers[targetSector]);
        this.currentSectorView.invalidate();
        Iterator iterator = this.sectorViews.iterator();
        while (iterator.hasNext()) {
            FillSectorView view = (FillSectorView) iterator.next();
            FaceSdkManager.getInstance().logger.log("Reset sector view");
            view.paint.setColor(view.getResources().getColor(2131034198));
            view.setAlpha(0.0F);
            view.setProgress(0.0F);
            view.state = 1;
            view.invalidate();
        }
    }

    public void setCurrSector(int currSector) {
        // Only indices 0 to 7, matching the eight sectorNumbers entries, are accepted; other
        // values and repeats of the current index are dropped silently.
        if (currSector >= 0 && currSector <= 7) {
            if (this.currSector != currSector) {
                this.currSector = currSector;
                Iterator iterator = this.sectorViews.iterator();
                while (iterator.hasNext()) {
                    FillSectorView view = (FillSectorView) iterator.next();
                    // Example: currSector 2 gives sector number 3; if the target view shows sector
                    // 3, isTargetSector is true for every view, the view numbered 3 gets state 0
                    // and the rest get state 1.
                    int sectorNumber = this.sectorNumbers[currSector];
                    boolean isTargetSector;
                    if (sectorNumber == this.currentSectorView.getSectorNumber()) {
                        isTargetSector = true;
                    } else {
                        isTargetSector = false;
                    }

                    if (view.getSectorNumber() == sectorNumber) {
                        view.setState(0, isTargetSector);
                    } else {
                        view.setState(1, isTargetSector);
                    }

                    view.invalidate();
                }
            }
        }
    }

    public void setFaceHoldStill(boolean faceHoldStill) {
        // Ignored while the stage is Near, so the ring keeps its look during that stage.
        if (this.stage == ProcessingStage.eFL_ProcessingStage_Near) {
            return;
        }
        this.holdStill = faceHoldStill;
        this.borderView.setBorderColor(faceHoldStill ? this.activeBorderColor : this.inactiveBorderColor);
        ProgressRingView ringView = this.borderView;
        RectF rectF = this.ovalRect;
        // Both the border color and the stroke width depend on the hold-still flag, with the width
        // read from a dimension resource.
        float strokeWidth = this.getResources().getDimension(faceHoldStill ? 2131099761 : 2131099762);
        // With no oval rect yet, only the stroke width and color change; the ring rect is left as
        // it was.
        if (rectF != null) {
            // Grows the ring rect by half the stroke width, plus the ring padding as setOvalRectF
            // does, so the stroke is drawn outside the oval.
            float offset = strokeWidth / 2.0F + ringView.ringPadding;
            ringView.arcRect = new RectF(rectF.left - offset, rectF.top - offset, rectF.right + offset, rectF.bottom + offset);
        }
        ringView.ringPaint.setStrokeWidth(strokeWidth);
        this.borderView.invalidate();
    }

    public void setRotation(int rotation) {
    }

    public void setStage(ProcessingStage stage) {
        // In Normal, the ring takes the oval rect and becomes visible, every fill sector and the
        // target view are hidden and lose their rects, and a 60-step, 250 ms animation gets the
        // current oval height and rect.
        if (stage == ProcessingStage.eFL_ProcessingStage_Normal) {
            this.borderView.setOvalRectF(this.ovalRect);
            this.borderView.setVisibility(VISIBLE);
            Iterator sectorIterator = this.sectorViews.iterator();
            while (sectorIterator.hasNext()) {
                FillSectorView sectorView = (FillSectorView) sectorIterator.next();
                sectorView.setVisibility(INVISIBLE);
                sectorView.setOvalRectF(null);
            }

            this.currentSectorView.setOvalRectF(null);
            this.currentSectorView.setVisibility(INVISIBLE);
            RectF ovalRect = this.ovalRect;
            if (ovalRect != null) {
                float height = ovalRect.height();
                ValueAnimator animator = ValueAnimator.ofInt(1, 60);
                animator.setDuration(250L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new FaceOvalScaleListener(this, height, ovalRect));
                animator.start();
            }

            this.invalidate();
        } else {
            // Any other stage turns hold-still off, stops the ring's easing animation, hides the
            // ring, shows the target sector and animates from the oval rect toward targetRectF;
            // nothing animates if either rect is null.
            setFaceHoldStill(false);
            ProgressRingView ringView = this.borderView;
            if (ringView.animationStarted) {
                // The flag is cleared before clearAnimation, so the stop runs and logs only once
                // per started animation.
                ringView.animationStarted = false;
                FaceSdkManager.getInstance().logger.log("stopEaseInOutAnimation");
                ringView.clearAnimation();
            }

            this.borderView.setOvalRectF(null);
            this.borderView.setVisibility(INVISIBLE);
            this.currentSectorView.setVisibility(VISIBLE);
            this.animateRectChange(this.ovalRect, this.targetRectF, true, new AnimatorCallback(2, this));
        }
        // Stored last, so the reset above is not skipped as a hold-still change during Near.
        this.stage = stage;
    }

    public void setBackgroundOverlayTransparent(boolean transparent) {
        // Only setLightState reads this flag, so a change takes effect on its next call.
        this.backgroundOverlayTransparent = transparent;
    }

    public void setProgress(float progress) {
        // The same progress value goes to the ring and to each fill sector.
        this.borderView.setProgress(progress);
        Iterator iterator = this.sectorViews.iterator();
        while (iterator.hasNext()) {
            FillSectorView sector = (FillSectorView) iterator.next();
            sector.setProgress(progress);
        }
    }

    public int getOverlayColor() {
        // Reports the color last set on the background overlay's paint, normally by setLightState.
        return this.overlayView.borderPaint.getColor();
    }

    public void setLightState(boolean light) {
        // With custom colors the theme colors are used instead of the fixed defaults.
        int color = this.useCustomColors ? (light ? this.overlayLightColor : this.overlayDarkColor) : Color.parseColor(light ? "#F0FFFFFF" : "#A6000000");
        FaceOvalView backgroundView = this.overlayView;
        boolean transparent = this.backgroundOverlayTransparent;
        // Paint.setColor also takes the alpha from the color; unless the overlay is transparent,
        // alpha is then forced to 255, so the background is drawn opaque.
        backgroundView.borderPaint.setColor(color);
        if (!transparent) {
            backgroundView.borderPaint.setAlpha(255);
        }
        backgroundView.invalidate();
    }

    @Override
    public final void invalidate() {
        // Passes the redraw to each overlay child and fill sector as well as this view.
        super.invalidate();
        this.overlayView.invalidate();
        this.borderView.invalidate();
        this.currentSectorView.invalidate();
        Iterator iterator = this.sectorViews.iterator();
        while (iterator.hasNext()) {
            FillSectorView sectorView = (FillSectorView) iterator.next();
            sectorView.invalidate();
        }
    }

    public RectF getOvalRectF() {
        // Null until ovalRect is assigned, which leaves showOval, setFaceHoldStill and the stage
        // animations without a rect.
        return this.ovalRect;
    }

}
