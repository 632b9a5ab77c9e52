// Stand-in for AppCompat's action mode (the close button finishes it), under the name the files use.
package actionmode;

import androidx.appcompat.view.ActionMode;

public abstract class ActionModeHandle extends ActionMode {
}
