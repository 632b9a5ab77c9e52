// Stand-in for AppCompat's toolbar window-callback wrapper: the served WindowCallbackWrapper forwards to the window's callback.
package compat;

import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

public class CallbackWrapper extends WindowCallbackWrapper {
    public CallbackWrapper(Window.Callback wrapped) {
        super(wrapped);
    }
}
