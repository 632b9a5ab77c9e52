// Stand-in for androidx SimpleArrayMap (the menu wrapper's item map), under the name the files use.
package collection;

import androidx.collection.SimpleArrayMap;

public final class MenuItemMap extends SimpleArrayMap<Object, Object> {
}
