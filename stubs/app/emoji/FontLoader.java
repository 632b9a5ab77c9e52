// Stand-in for emoji2's font-request metadata loader: replacement written from its callers.
package app.emoji;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import app.camera2.Callback;
import app.fonts.FontResult;

import java.util.concurrent.Executor;

/**
 * Fetches the emoji font of its request. lock guards callback and executor; load() keeps the
 * callback, whose report app.dispatch.TaskRunnable2 kind 14 runs on the executor.
 */
public final class FontLoader
{
    public final Object lock = new Object();
    public final Context context;
    private final FontRequest request;
    public Callback callback;
    public Executor executor;

    public FontLoader(Context context, FontRequest request)
    {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    public void load(Callback callback)
    {
        synchronized (lock) {
            this.callback = callback;
            // Unlike emoji2, which makes a background executor when none is set, this stub needs
            // executor set first.
            executor.execute(new app.dispatch.TaskRunnable2(14, this));
        }
    }

    /** The first font of the provider's answer; a failed or empty answer throws. */
    public FontResult fetchFont() throws Exception
    {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontResult(fonts[0].getUri(), fonts[0].getResultCode());
    }

    /** Drops the callback and executor once the load has reported. */
    public void cleanup()
    {
        synchronized (lock) {
            callback = null;
            executor = null;
        }
    }
}
