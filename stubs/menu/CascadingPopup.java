// Stand-in for AppCompat's CascadingMenuPopup (the handler and shown-menu list its hover callbacks use).
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<ShownMenuInfo> shownMenus = new ArrayList<>();
}
