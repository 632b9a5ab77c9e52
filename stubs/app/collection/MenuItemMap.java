// Stand-in for androidx SimpleArrayMap, under the name the files use.
package app.collection;

import androidx.collection.SimpleArrayMap;

public final class MenuItemMap extends SimpleArrayMap<Object, Object> {
}
