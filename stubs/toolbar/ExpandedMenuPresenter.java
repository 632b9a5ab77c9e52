// Stand-in for the AppCompat Toolbar's expanded action-view presenter: the item whose action view
// is expanded.
package toolbar;

import menu.MenuItemEntry;

public final class ExpandedMenuPresenter {
    public MenuItemEntry expandedItem;
}
