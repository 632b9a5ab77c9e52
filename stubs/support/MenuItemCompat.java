// Stand-in for androidx SupportMenuItem, under the name the files use.
package support;

import androidx.core.internal.view.SupportMenuItem;

public interface MenuItemCompat extends SupportMenuItem {
}
