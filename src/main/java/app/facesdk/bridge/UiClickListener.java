/*
 * Handles taps according to kind: kind 0 forwards a custom button's tag to Flutter, and any other
 * kind asks the hosting screen to close.
 */
package app.facesdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import liveness.ui.FragmentHost;
import liveness.ui.HostedFragment;

import app.face.FaceSdkManager;

public final class UiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public UiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChannelOwner channelOwner = (ChannelOwner) target;
                // The view's tag must be an Integer. With no listener registered the tap is
                // dropped; otherwise the send is posted to the main looper through DelayedCallback
                // kind 0.
                int buttonTag = ((Integer) view.getTag()).intValue();
                if (channelOwner.customButtonTappedSink != null) {
                    new Handler(Looper.getMainLooper()).post(new DelayedCallback(buttonTag, 0, channelOwner));
                    return;
                }
                return;
            default:
                FragmentHost fragmentHost = ((HostedFragment) target).host;
                // Without a host, the close request is logged as a warning and ignored.
                if (fragmentHost == null) {
                    FaceSdkManager.getInstance().logger.logWarning("BaseUiFragment#UiListener interface is not implemented in Activity");
                    return;
                } else {
                    fragmentHost.onCloseRequested();
                    return;
                }
        }
    }
}
