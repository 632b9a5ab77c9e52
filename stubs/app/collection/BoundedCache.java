// Stand-in for androidx LruCache (the fonts' typeface cache), under the name the files use.
package app.collection;

import androidx.collection.LruCache;

public final class BoundedCache extends LruCache<Object, Object> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
