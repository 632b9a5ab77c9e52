// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (the menu one shown popup holds).
package menu;

public final class ShownMenuInfo {
    public final MenuModel menuModel;

    public ShownMenuInfo(MenuModel menuModel) {
        this.menuModel = menuModel;
    }
}
