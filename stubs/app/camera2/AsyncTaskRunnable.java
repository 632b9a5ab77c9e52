// Stand-in for AppCompat's cascading-menu hover runnable (kind 14): closes the next shown menu and opens the hovered item's submenu.
package app.camera2;

import menu.MenuItemModel;
import menu.MenuModel;
import menu.ShownMenuInfo;

public final class AsyncTaskRunnable implements Runnable {
    private final ShownMenuInfo next;
    private final MenuItemModel item;
    private final MenuModel menu;

    public AsyncTaskRunnable(Object owner, ShownMenuInfo next, MenuItemModel item, MenuModel menu, int kind) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // Unlike AppCompat, the owner's close-immediately flag stays unset.
        if (next != null) {
            next.menuModel.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // Flag 4 keeps the menus open while the submenu opens, as the cascading popup passes it.
            menu.performItemAction(item, 4);
        }
    }
}
