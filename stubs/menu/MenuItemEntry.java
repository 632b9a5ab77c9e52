// Stand-in for AppCompat's menu item implementation (an item with an action view), under the name
// the files use.
package menu;

import android.view.MenuItem;

public interface MenuItemEntry extends MenuItem {
}
