// Stand-in for AppCompat's menu item implementation as the hover callbacks see it.
package menu;

import android.view.MenuItem;

public interface MenuItemModel extends MenuItem {
}
