/*
 * Loads a typeface for a font request and serves repeat requests from a 16-entry LRU cache keyed
 * by the font string. On a cache miss it resolves the request through FontFamilyResolver. It then
 * folds the resolve status and the result code of each entry into one FontsContractCompat failure
 * reason. Only when that reason is zero does it build the Typeface through TypefaceFactory and
 * cache it. The static lock, the pendingRequests map and the single-thread executor are shared
 * state, and ResultCallback reads and removes pendingRequests entries while holding the lock.
 */
package app.fonts;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;

import app.colors.ColorPair;

import app.typeface.TypefaceFactory;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {

    public static final Object lock = new Object();
    public static final SimpleArrayMap<Object, Object> pendingRequests = new SimpleArrayMap<>();
    public static final LruCache<Object, Object> typefaceCache = new LruCache<>(16);
    public static final ThreadPoolExecutor executor;

    static {
        // The pool has at most one worker. With a core size of 0 and core timeout allowed, that
        // worker exits after 10000 ms idle. The deque is unbounded, so extra tasks queue instead
        // of being rejected.
        executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new PriorityThreadFactory(0));
        executor.allowCoreThreadTimeOut(true);
    }

    public static FontResult loadFont(String font, Context context, ColorPair request, int weight) {
        // The cache key is only the font string, so a hit returns the cached typeface whatever
        // request and weight are passed.
        Typeface typeface = (Typeface) typefaceCache.get(font);
        if (typeface != null) return new FontResult(typeface);
	    ValueHolder valueHolder;
	    try {
		    valueHolder = FontFamilyResolver.resolve(context, request);
	    } catch (PackageManager.NameNotFoundException unused) {
		    return new FontResult(FontsContractCompat.FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
	    }
	    FontEntry[] entries = (FontEntry[]) valueHolder.value;
	    int resolveStatus = valueHolder.count;
	    // 1 when no fonts came back; otherwise the first non-zero entry code decides.
	    int status = 1;
	    if (resolveStatus == 0) {
		    if (entries != null && entries.length != 0) {
			    status = 0;
			    for (FontEntry entry : entries) {
				    int entryCode = entry.resultCode;
				    if (entryCode != 0) {
					    // Example: entry codes [0, 3, 1] give status 3. If the first non-zero code
					    // is negative, it becomes FAIL_REASON_FONT_LOAD_ERROR.
					    if (entryCode >= 0) {
						    status = entryCode;
					    } else {
						    status = FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
					    }
					    break;
				    }
			    }
		    }
	    } else if (resolveStatus == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES) {
		    status = FontsContractCompat.FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES;
	    } else {
		    status = FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
	    }
	    if (status != 0) {
		    return new FontResult(status);
	    }
	    // This is reached only with status 0, meaning the resolve succeeded and every entry code
	    // was 0.
	    Typeface created = TypefaceFactory.impl.createTypeface(context, entries, weight);
	    if (created != null) {
		    typefaceCache.put(font, created);
		    return new FontResult(created);
	    } else {
		    status = FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
	    }
	    return new FontResult(status);
    }

}
