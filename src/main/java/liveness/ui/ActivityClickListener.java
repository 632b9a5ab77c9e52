/*
 * Click handler that the capture fragment attaches to its retry and close buttons, choosing a path
 * by the type fixed at construction. On retry it treats the fragment's host as the capture
 * activity. It reports a RETRY event with the activity's lastResult, resets the video status and
 * hint text, re-enables camera switching and restarts processing. It then brings the face and
 * status views back in place of the result view. On close it hands the click to the activity's
 * cancel handler. Either path only logs an error when the fragment has no host.
 */
package liveness.ui;

import app.face.FaceSdkManager;
import app.liveness.CaptureLayoutBinding;
import types.CaptureEvent;

import com.ralnevio.facesdk.LivenessCaptureActivity;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    // 0 handles the retry button; any other value handles the close button.
    public final int type;
    public final BaseCaptureFragment fragment;

    public ActivityClickListener(BaseCaptureFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                FragmentHost fragmentHost = this.fragment.host;
                if (fragmentHost == null) {
                    FaceSdkManager.getInstance().logger.error("");
                } else {
                    // The cast assumes the attached host is a LivenessCaptureActivity; any other
                    // FragmentHost makes this throw ClassCastException.
                    LivenessCaptureActivity livenessCaptureActivity = (LivenessCaptureActivity) fragmentHost;
                    // notifyClient is called statically with the activity's lastResult, and it
                    // runs before any of the reset steps below.
                    LivenessCaptureActivity.notifyClient(CaptureEvent.RETRY, livenessCaptureActivity.lastResult);
                    FaceSdkManager.getInstance().logger.info("");
                    // videoStatus goes back to 0 before startProcessing is called further down.
                    livenessCaptureActivity.videoStatus = 0;
                    View switchCameraButton = livenessCaptureActivity.uiFragment.switchCameraButton;
                    if (switchCameraButton != null) {
                        switchCameraButton.setEnabled(true);
                    }
                    livenessCaptureActivity.viewHolder.faceArea.resetViews();
                    // The old hint is cleared before the localized hint for the new attempt is
                    // set. Both calls do nothing when the overlay has no hint view.
                    livenessCaptureActivity.uiFragment.clearHintText();
                    livenessCaptureActivity.uiFragment.setHintText(FaceSdkManager.getInstance().getLocalizedString(livenessCaptureActivity.getApplicationContext(), livenessCaptureActivity.localization, 2131689539));
                    livenessCaptureActivity.startProcessing();
                    // The result container becomes INVISIBLE rather than GONE, so it keeps its
                    // layout space while hidden.
                    livenessCaptureActivity.viewHolder.statusContainer.setVisibility(View.VISIBLE);
                    livenessCaptureActivity.viewHolder.faceContainer.setVisibility(View.VISIBLE);
                    livenessCaptureActivity.viewHolder.resultContainer.setVisibility(View.INVISIBLE);
                    CaptureLayoutBinding viewHolder = livenessCaptureActivity.viewHolder;
                    if (viewHolder != null) {
                        // Forces the animation view to redraw after the containers above have
                        // changed visibility.
                        viewHolder.animationView.invalidate();
                    }
                }
                return;
            }
            default: {
                // Every type other than 0 lands here. The cast again assumes the host is a
                // LivenessCaptureActivity.
                FragmentHost fragmentHost = this.fragment.host;
                if (fragmentHost == null) {
                    FaceSdkManager.getInstance().logger.error("");
                } else {
                    ((LivenessCaptureActivity) fragmentHost).onCancelClicked();
                }
                return;
            }
        }
    }
}
