// Stand-in for AppCompat's MenuBuilder, under the name the files use: the served MenuBuilder does
// the work.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
