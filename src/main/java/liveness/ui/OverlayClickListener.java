/*
 * Click handler for the overlay buttons. Type 0 asks the CaptureHost to switch camera and logs an
 * error when there is no host. Any other type reads the host activity's flash state and passes the
 * opposite value to the fragment's setLightOn.
 */
package liveness.ui;

import app.face.BaseCameraActivity;
import app.face.FaceSdkManager;

import android.view.View;

public final class OverlayClickListener implements View.OnClickListener {
    // 0 requests a capture; any other value toggles the light.
    public final int type;
    public final CameraOverlayFragment fragment;

    public OverlayClickListener(CameraOverlayFragment fragment, int type) {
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
                    ((CaptureHost) fragmentHost).onSwitchCameraRequested();
                }
                return;
            }
            default: {
                // There is no host check on this path. The fragment must be attached to a
                // BaseCameraActivity, or the cast and isFlashOn call fail.
                this.fragment.setLightOn(!((BaseCameraActivity) this.fragment.host).isFlashOn());
                return;
            }
        }
    }
}
