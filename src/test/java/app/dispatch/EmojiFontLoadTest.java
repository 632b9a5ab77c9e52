package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.emoji2.text.MetadataRepo;

import common.FontLoadCallback;

import emoji.FontRequestLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The emoji font loader (DispatchTask 11) on a device without an emoji font provider. */
@RunWith(RobolectricTestRunner.class)
public class EmojiFontLoadTest {
    @Test
    public void missingProviderFailsTheLoadAndStopsItsPool() {
        List<Throwable> failures = new ArrayList<>();
        FontLoadCallback callback = new FontLoadCallback() {
            @Override
            public void onLoaded(MetadataRepo repo) {
            }

            @Override
            public void onFailed(Throwable failure) {
                failures.add(failure);
            }
        };
        // No core threads and at most one worker, kept alive 15 s when idle; the pool is handed to
        // the loader, which owns its shutdown.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // run() is called on this thread, and the checks below need the failure delivered by the
        // time it returns.
        new DispatchTask(new FontRequestLoader(RuntimeEnvironment.getApplication()), callback, pool, 11).run();
        assertEquals("EmojiCompat font provider not available on this device.", failures.get(0).getMessage());
        // A failed load still shuts down the pool it was given.
        assertTrue(pool.isShutdown());
    }
}
