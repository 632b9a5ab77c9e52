// Stand-in for AppCompat's BaseMenuPresenter (the root menu and callback its presenter callback reads).
package widget;

import menu.MenuCallback;
import menu.MenuModel;

public final class ActionPresenter {
    public final MenuModel rootMenu;
    public MenuCallback callback;

    public ActionPresenter(MenuModel rootMenu) {
        this.rootMenu = rootMenu;
    }
}
