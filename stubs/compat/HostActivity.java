// Stand-in for AppCompat's delegate as its action-menu presenter callback sees it: the window and closing the action menu.
package compat;

import android.view.Menu;
import android.view.Window;

public final class HostActivity {
    public final Window window;
    private boolean closingActionMenu;

    public HostActivity(Window window) {
        this.window = window;
    }

    /** Tells the window callback once that the action bar's panel (108) closed; a call made meanwhile is ignored. */
    public void closeActionMenu(Menu menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        // Unlike AppCompat, toolbar popups stay open here.
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }
}
