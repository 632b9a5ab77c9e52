package app.face;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import actionmode.ActionModeHandle;
import dialog.AlertDialogController;

/**
 * Click listener shared by several owners; type picks the branch and the class of target.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                // The external callback always sees the click first, even when the tag then starts
                // a built-in action.
                if (FaceSdkManager.getInstance().customViewClickListener != null) {
                    FaceSdkManager.getInstance().customViewClickListener.onClick(view);
                }
                // Integer tags on custom views trigger the built-in actions
                if (view.getTag() instanceof Integer) {
                    int intValue = ((Integer) view.getTag()).intValue();
                    BaseCameraActivity baseCameraActivity = (BaseCameraActivity) obj;
                    // 1001 signals that the host is ready. 1002 and 1003 forward to the light and
                    // capture buttons, but only when the rear camera is in use.
                    if (intValue == 1001) {
                        baseCameraActivity.onHostReady();
                        return;
                    } else if (intValue == 1002) {
                        if (!baseCameraActivity.isFrontCamera()) {
                            View view2 = baseCameraActivity.uiFragment.lightButton;
                            if (view2 != null) {
                                view2.callOnClick();
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (intValue == 1003 && !baseCameraActivity.isFrontCamera()) {
                        View view3 = baseCameraActivity.uiFragment.captureButton;
                        if (view3 != null) {
                            view3.callOnClick();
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
                AlertDialogController controller = (AlertDialogController) obj;
                // The buttons are checked in the order positive, negative, neutral, and a button
                // fires only if its message is set. Message.obtain copies the template so the
                // stored message can be reused.
                Message obtain = (view != controller.positiveButton || controller.positiveMessage == null)
                        ? (view != controller.negativeButton || controller.negativeMessage == null)
                                ? (view != controller.neutralButton || controller.neutralMessage == null)
                                        ? null
                                        : Message.obtain(controller.neutralMessage)
                                : Message.obtain(controller.negativeMessage)
                        : Message.obtain(controller.positiveMessage);
                if (obtain != null) {
                    obtain.sendToTarget();
                }
                // The dialog is always told to close, whether or not a button message was sent.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 2:
                ((ActionModeHandle) obj).finish();
                return;
            default:
                // Collapses the toolbar's expanded action view if there is one; otherwise the
                // click does nothing.
                ((Toolbar) obj).collapseActionView();
                return;
        }
    }
}
