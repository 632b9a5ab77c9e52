// Stand-in for AppCompat's ToolbarWidgetWrapper (the toolbar it wraps).
package compat;

import androidx.appcompat.widget.Toolbar;

public final class DecorToolbar {
    public final Toolbar toolbar;

    public DecorToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
