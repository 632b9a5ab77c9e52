/*
 * Click listener shared by four kinds of target, chosen by type: a BaseCameraActivity for clicks
 * on client-supplied custom views, an AlertDialogController for its three buttons, an
 * ActionModeHandle, and for any other value a Toolbar. The type fixes the target's class, and a
 * mismatch throws ClassCastException on the first click.
 */
package app.face;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import actionmode.ActionModeHandle;
import dialog.AlertDialogController;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                // The client's own listener sees every click first, tagged or not, before any
                // built-in action runs.
                if (FaceSdkManager.getInstance().customViewClickListener != null) {
                    FaceSdkManager.getInstance().customViewClickListener.onClick(view);
                }
                // Integer tags on custom views trigger the built-in actions
                if (view.getTag() instanceof Integer) {
                    int action = ((Integer) view.getTag()).intValue();
                    BaseCameraActivity baseCameraActivity = (BaseCameraActivity) target;
                    // Tag 1001 closes the screen, 1002 toggles the light and 1003 switches camera;
                    // any other integer is ignored. Both 1002 and 1003 act only when the back
                    // camera is in use.
                    if (action == 1001) {
                        baseCameraActivity.onCloseRequested();
                        return;
                    } else if (action == 1002) {
                        // On the front camera the light tag does nothing.
                        if (!baseCameraActivity.isFrontCamera()) {
                            View lightButton = baseCameraActivity.uiFragment.lightButton;
                            if (lightButton != null) {
                                // callOnClick reuses the built-in button's listener, so the result
                                // matches a tap on that button; with no such button nothing
                                // happens.
                                lightButton.callOnClick();
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (action == 1003 && !baseCameraActivity.isFrontCamera()) {
                        View switchCameraButton = baseCameraActivity.uiFragment.switchCameraButton;
                        if (switchCameraButton != null) {
                            switchCameraButton.callOnClick();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                AlertDialogController controller = (AlertDialogController) target;
                // Only the clicked button's message is chosen, and only if that button has one.
                // Message.obtain copies it, so the stored template stays usable for later clicks.
                Message message = (view != controller.positiveButton || controller.positiveMessage == null)
                        ? (view != controller.negativeButton || controller.negativeMessage == null)
                                ? (view != controller.neutralButton || controller.neutralMessage == null)
                                        ? null
                                        : Message.obtain(controller.neutralMessage)
                                : Message.obtain(controller.negativeMessage)
                        : Message.obtain(controller.positiveMessage);
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent after every click, whichever button and whether or not a message was sent,
                // carrying the dialog as its object.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 2:
                ((ActionModeHandle) target).finish();
                return;
            default:
                ((Toolbar) target).collapseActionView();
                return;
        }
    }
}
