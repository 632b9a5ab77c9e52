// Stand-in for emoji2's initializer callback that shuts the load pool down: replacement written from its callers.
package app.fonts;

import android.graphics.Typeface;

import androidx.emoji2.text.MetadataRepo;

import app.camera2.Callback;
import common.FontLoadCallback;
import model.ResponseWrapper;

import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

/** Builds the metadata repo from the loaded typeface (first) and font file (second), then ends the pool. */
public final class CallbackRelay extends Callback
{
    private final FontLoadCallback callback;
    private final ThreadPoolExecutor executor;

    public CallbackRelay(FontLoadCallback callback, ThreadPoolExecutor executor)
    {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onSuccess(ResponseWrapper response)
    {
        try {
            callback.onLoaded(MetadataRepo.create((Typeface) response.first, (ByteBuffer) response.second));
        } catch (Throwable th) {
            callback.onFailed(th);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailure(Throwable error)
    {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
