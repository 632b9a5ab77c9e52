// Stand-in for AppCompat's SubMenuBuilder (its parent menu and item as fields), under the name the files use.
package menu;

import android.content.Context;

public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItemModel item;

    public SubMenuModel(Context context, MenuModel parentMenu, MenuItemModel item) {
        super(context);
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return (MenuModel) parentMenu.getRootMenu();
    }
}
