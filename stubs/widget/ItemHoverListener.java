// Stand-in for AppCompat's MenuItemHoverListener, under the name the files use.
package widget;

import menu.MenuItemModel;
import menu.MenuModel;

public interface ItemHoverListener {
    void scheduleDelayedCallback(MenuModel menu, MenuItemModel item);

    void cancelDelayedCallback(MenuModel menu, MenuItemModel item);
}
