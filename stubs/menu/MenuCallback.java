// Stand-in for AppCompat's MenuPresenter.Callback, under the name the files use.
package menu;

public interface MenuCallback {
    void onMenuDismissed(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenMenu(MenuModel subMenu);
}
