// Stand-in for AppCompat's MenuBuilder.Callback, under the name the files use.
package menu;

import android.view.MenuItem;

public interface MenuModeCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void toggleMenu(MenuModel menu);
}
