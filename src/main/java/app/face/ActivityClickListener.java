/*
 * Click handler for the onboarding controls of a LivenessCaptureActivity, with two behaviours
 * chosen by type: 0 closes the screen and any other value starts the capture. Both branches first
 * detach the ScreenUpdater from the UI customization state live data, so onboarding theme changes
 * no longer reach a screen that is leaving. The start branch then either hands a stored session
 * response to the session controller or falls back to startProcessing().
 */
package app.face;

import app.response.SessionResponse;

import types.CaptureEvent;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevio.facesdk.LivenessCaptureActivity;

/**
 * The activity and updater are fixed at construction; the same ScreenUpdater instance must be the
 * one registered on the state live data, or removeObserver finds nothing to detach.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int type;
    public final LivenessCaptureActivity activity;
    public final ScreenUpdater listener;

    public ActivityClickListener(LivenessCaptureActivity livenessCaptureActivity, ScreenUpdater screenUpdater, int type) {
        this.type = type;
        this.activity = livenessCaptureActivity;
        this.listener = screenUpdater;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ScreenUpdater screenUpdater = this.listener;
        LivenessCaptureActivity livenessCaptureActivity = this.activity;
        switch (this.type) {
            case 0:
                {
                    // Calling getClass() on a null activity throws NullPointerException, so a
                    // missing activity fails here before any observer is touched.
                    livenessCaptureActivity.getClass();
                    FaceSdkManager.getInstance().getUiCustomization().getStateLiveData().removeObserver(screenUpdater);
                    livenessCaptureActivity.onCloseRequested();
                    return;
                }
            default:
                {
                    // The client hears START with the last result before the onboarding controls
                    // are hidden.
                    LivenessCaptureActivity.notifyClient(CaptureEvent.START, livenessCaptureActivity.lastResult);
                    ((ConstraintLayout) livenessCaptureActivity.viewHolder.controls.root).setVisibility(View.INVISIBLE);
                    FaceSdkManager.getInstance().getUiCustomization().getStateLiveData().removeObserver(screenUpdater);
                    SessionResponse startModel = livenessCaptureActivity.startModel;
                    // The request proceeds only when a response with a non-null value is present;
                    // otherwise startProcessing() runs instead.
                    if (startModel != null && startModel.json != null) {
                        // The response is stored on the session controller first, so it is already
                        // in place whether setUpDefaults() runs now or later through pendingStart.
                        livenessCaptureActivity.sessionController.startModel = startModel;
                        // If the activity is not ready yet, pendingStart records that
                        // setUpDefaults() is still owed, to be run later.
                        if (livenessCaptureActivity.resumed) {
                            livenessCaptureActivity.setUpDefaults();
                        } else {
                            livenessCaptureActivity.pendingStart = true;
                        }
                    } else {
                        // Reached when there is no start response or its json is null.
                        livenessCaptureActivity.startProcessing();
                    }
                    return;
                }
        }
    }
}
