// Stand-in for AppCompat's menu-item wrapper, under the name the files use: the served
// MenuItemWrapperICS does the work.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import support.MenuItemCompat;

public final class WrappedMenuItem extends MenuItemWrapperICS {
    public WrappedMenuItem(Context context, MenuItemCompat item) {
        super(context, item);
    }
}
