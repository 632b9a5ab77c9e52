/*
 * Routes Animator lifecycle events to one of several owners, chosen by type and fixed at
 * construction. On end, type 0 clears the owner's fit-animation flag, type 1 runs a task, type 2
 * snaps the face oval and its sectors to the target rect, type 3 starts every registered animated
 * drawable, and any other value re-applies the action bar hide offset. On cancel only type 4 does
 * work; every other value falls through to the adapter's empty handler. The target must have the
 * class its type expects, or the cast throws ClassCastException when the event arrives.
 */
package app.face;

import anim.AnimationCallbackRegistry;

import app.dispatch.TaskRunnable2;

import app.liveness.AnimationCallbackHolder;
import app.liveness.FillSectorView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.ralnevio.facesdk.view.FaceAreaView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Animator listener shared by several targets; type picks the behavior. 0 targets
 * BaseCameraActivity, 1 TaskRunnable2, 2 FaceAreaView, 3 AnimationCallbackRegistry, and any other
 * value ActionBarOverlayLayout.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    /**
     * Its runtime class must match the type, since each branch casts it without checking.
     */
    public final Object target;
    public final int type;

    public AnimatorCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            // Type 4 is the only value with cancel handling; any other value, including types 0 to
            // 3, ends in the adapter's no-op.
            case 4:
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) target;
                // Setting the offset it has halts the top animator; the layout's own listener then
                // drops that animator and clears the fling flag.
                overlayLayout.setActionBarHideOffset(overlayLayout.getActionBarHideOffset());
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            // The fit-animation flag clears only when the animation ends; a cancel leaves it unchanged.
            case 0:
                super.onAnimationEnd(animator);
                ((BaseCameraActivity) target).fitAnimationRunning = false;
                return;
            case 1:
                super.onAnimationEnd(animator);
                ((TaskRunnable2) target).run();
                return;
            case 2:
                super.onAnimationEnd(animator);
                FaceAreaView faceAreaView = (FaceAreaView) target;
                // The main oval gets the final rect first, then each sector is made visible on that
                // same rect, so they line up.
                faceAreaView.currentSectorView.setOvalRectF(faceAreaView.targetRectF);
                // The cast requires sectorViews to be an ArrayList at runtime.
                Iterator<FillSectorView> it = ((ArrayList<FillSectorView>) faceAreaView.sectorViews).iterator();
                while (it.hasNext()) {
                    FillSectorView sector = it.next();
                    sector.setVisibility(View.VISIBLE);
                    sector.setOvalRectF(faceAreaView.targetRectF);
                }
                return;
            case 3:
                // Iterating a copy with a size fixed up front keeps the loop stable if a
                // drawable's start() adds to or removes from the registry's list.
                ArrayList callbacks = new ArrayList<>(((AnimationCallbackRegistry) target).callbacks);
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    AnimationCallbackHolder holder = (AnimationCallbackHolder) callbacks.get(i);
                    // Each holder must have a non-null view and animatedDrawable, or this throws
                    // partway and later drawables are not started.
                    holder.view.animatedDrawable.start();
                }
                return;
            default:
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) target;
                // The end event repeats what type 4 does on cancel: re-applying the current
                // offset.
                overlayLayout.setActionBarHideOffset(overlayLayout.getActionBarHideOffset());
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                super.onAnimationStart(animator);
                return;
            case 1:
                super.onAnimationStart(animator);
                return;
            case 2:
                super.onAnimationStart(animator);
                return;
            case 3:
                // The start event for type 3 walks the same kind of snapshot as the end event but
                // starts nothing.
                ArrayList callbacks = new ArrayList<>(((AnimationCallbackRegistry) target).callbacks);
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    ((AnimationCallbackHolder) callbacks.get(i)).getClass();
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
