/*
 * Runs one of many small deferred jobs selected by an integer id, so a single Runnable class can
 * be queued on executors, handlers and future listeners across the app. The constructor stores the
 * id and a target object; run switches on the id, casts the target to the type that branch expects
 * and performs the job, several of them under the target's own lock. Three longer jobs live in
 * private methods: joining a queue into a preference string, loading an emoji font and reporting
 * it, and releasing cached entries.
 */
package app.dispatch;

import app.audio.AudioWorker;
import app.background.JobWaiter;
import app.cache.Entry;
import app.cache.EntryKey;
import app.cache.EntryRegistry;
import app.camera.CameraPreviewFragment;
import app.camera.CameraCallback;
import app.camera2.Callback;
import app.camera2.ColorPair;
import app.camera2.Logger;
import app.camera2.MetadataReader;
import app.camera2.ThreadUtils;
import app.camera3.SetupAttempt;
import app.camera3.VideoOutput;
import app.camera3.VideoPipeline;
import app.camera3.VideoRecorder;
import app.capture.CaptureCallback;
import app.capture.CaptureRequestTask;
import app.capture.CaptureStage;
import app.capture.ClosableResource;
import app.capture.ImageCaptureController;
import app.collections.TrackMap;
import app.concurrent.Completer;
import app.control.CameraControl;
import app.control.ControlState;
import app.core.ContentValuesBuilder;
import app.debug.DebugLog;
import app.emoji.FontLoader;
import app.face.ActionDispatcher;
import app.face.ui.ProgressRingView;
import app.fonts.FontResult;
import app.fonts.IndexedTask;
import app.future.PendingFutureHolder;
import app.jobs.DispatchTask;
import app.jobs.ScheduledAction;
import app.media.MediaResource;
import app.media.MediaTrack;
import app.media.MediaWorker;
import app.ops.Operation;
import app.recording.RecordingSession;
import app.result.ResultSink;
import app.retry.RetryHandle;
import app.session.ConnectionState;
import app.session.ResourceSession;
import model.ResponseWrapper;
import app.support.ServiceIntentRequest;
import app.sync.SyncCallback;
import app.sync.SyncHandler;
import app.sync.SyncJob;
import app.typeface.TypefaceHelper;
import app.util.FileMapper;
import app.scheduling.WorkInitializer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.DeferrableSurface;

import com.ralnevio.facesdk.animation.AnimationSurfaceView;

import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class TaskRunnable2 implements Runnable
{

    /**
     * Selects the branch in run; ids 0 to 28 have their own cases and any other value takes the
     * default branch.
     */
    public final int taskId;
    /**
     * Must be an instance of the type the chosen branch casts to, otherwise run throws
     * ClassCastException.
     */
    public final Object target;

    public TaskRunnable2(int taskId, Object target)
    {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Writes every string in the ColorPair's queue, each followed by the separator in valueC, to
     * the preferences in valueA under the key in valueB; for items a and b with separator "," the
     * stored value is "a,b,", and an empty queue stores an empty string.
     */
    private void flushToPreferences()
    {
        ColorPair holder = (ColorPair)this.target;
        ArrayDeque queue = (ArrayDeque)holder.valueD;
        // Holding the deque's lock keeps other code that locks the same deque from changing it
        // while it is iterated, and commit writes synchronously before the lock is released.
        synchronized (queue)
        {
            String key = (String) holder.valueB;
            StringBuilder sb = new StringBuilder();
            Iterator iterator = ((ArrayDeque<String>) holder.valueD).iterator();

            while (iterator.hasNext()) {
                String item = (String) iterator.next();
                sb.append(item);
                sb.append((String) holder.valueC);
            }

            ((SharedPreferences) holder.valueA).edit().putString(key, sb.toString()).commit();
        }
    }

    /**
     * Fetches a font through the FontLoader, builds a Typeface plus the metadata read from the
     * mapped font file, and passes both to the loader's callback; any Throwable along the way goes
     * to the callback's onFailure instead, and the loader is cleaned up on both paths.
     */
    private void loadFontAndNotify()
    {
        FontLoader loader = (FontLoader)this.target;

        synchronized (loader.lock)
        {
            Callback current = loader.callback;
            // With no callback registered when the job starts, nothing is fetched and cleanup is
            // not called.
            if (current == null)
            {
                return;
            }
        }

        try {
            FontResult fontResult = loader.fetchFont();
            int resultCode = fontResult.resultCode;
            boolean waiting;
            if (resultCode == 2)
            {
                waiting = true;
            }
            else
            {
                waiting = false;
            }

            if (waiting)
            {
                synchronized (loader.lock)
                {
                }
            }

            // Any result code other than 0 aborts with the code in the message, and the catch
            // below reports it through onFailure.
            if (fontResult.resultCode != 0)
            {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }

            ResponseWrapper metadata;
            // Each Trace section is closed in a finally block, so begin and end stay paired even
            // when building the typeface or reading the metadata throws.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            try {
                Typeface typeface = TypefaceHelper.impl.create(loader.context, new FontResult[]{fontResult}, 0);
                MappedByteBuffer buffer = FileMapper.map(loader.context, fontResult.uri);
                // Both the mapped file and the typeface are required; a null from either ends in
                // onFailure.
                if (buffer == null || typeface == null)
                {
                    throw new RuntimeException("Unable to open file.");
                }

                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                try {
                    metadata = new ResponseWrapper(0); metadata.first = typeface; metadata.second = MetadataReader.read(buffer);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }

            // The callback is read again under the lock rather than reusing the earlier read; a
            // null callback at this point skips the report but cleanup still runs.
            synchronized (loader.lock) {
                Callback callback = loader.callback;
                if (callback != null)
                {
                    callback.onSuccess(metadata);
                }
            }

            loader.cleanup();
        } catch (Throwable th)
        {
            synchronized (loader.lock)
            {
                Callback callback = loader.callback;
                if (callback != null)
                {
                    callback.onFailure(th);
                }
            }

            loader.cleanup();
        }
    }

    /**
     * Calls prepare on the session, then, under the registry lock, releases the entry for each
     * selected key, or for every key in the registry when no selection is set; selected keys
     * absent from the registry are skipped.
     */
    private void releaseEntries()
    {
        ResourceSession session = (ResourceSession)this.target;
        session.prepare();
        EntryRegistry registry = (EntryRegistry) session.registry;
        Set selected = (HashSet) session.selectedKeys;
        synchronized(registry.lock)
        {
            Iterator iterator;
            // A null selection means all entries, while an empty set releases nothing.
            if(selected == null)
            {
                iterator = registry.entries.keySet().iterator();
            }
            else
            {
                iterator = selected.iterator();
            }

            while(iterator.hasNext())
            {
                EntryKey key = (EntryKey)iterator.next();
                if(registry.entries.containsKey(key)) {
                    Entry entry = (Entry) registry.entries.get(key);
                    registry.release(entry);
                }
            }
        }
    }


    @Override
    public final void run()
    {
        switch (this.taskId)
        {
            case 0:
            {
                // Queued by CameraAvailabilityCallback.onCameraAccessPrioritiesChanged, so the
                // listener is called here on the executor's thread.
                CameraAvailabilityCallback callback = (CameraAvailabilityCallback)this.target;
                callback.listener.onCameraAccessPrioritiesChanged();
                return;
            }
            case 1:
            {
                ScheduledAction action = (ScheduledAction)this.target;
                action.perform();
                return;
            }
            case 2:
            {
                PendingFutureHolder holder = (PendingFutureHolder)this.target;
                Completer completer = holder.completer;
                // The completer is cleared after it is set, so running this task again does
                // nothing instead of completing twice.
                if (completer != null)
                {
                    completer.set(null);
                    holder.completer = null;
                }
                return;
            }
            case 3:
            {
                // Sizes the preview view to fit the frame while keeping the preview's aspect
                // ratio, stores the chosen size on the fragment and then tells the camera callback
                // the camera is ready.
                CameraPreviewFragment fragment = (CameraPreviewFragment) this.target;
                View previewParent = fragment.previewView;
                int frameWidth = fragment.frameWidth;
                int frameHeight = fragment.frameHeight;
                int imageReaderWidth  = fragment.previewSize.getWidth();
                int imageReaderHeight = fragment.previewSize.getHeight();
                Activity activity = fragment.getActivity();
                if (null != activity) {
                    activity.getWindowManager().getDefaultDisplay().getRotation();
                }
                int orientation = fragment.getResources().getConfiguration().orientation;
                double previewRatio = (double) imageReaderWidth / (double) imageReaderHeight; // Preview aspect ratio
                // Both ratios are long side over short side: the frame is taken as height over
                // width in portrait and width over height otherwise, while the preview size is
                // always width over height.
                double frameRatio = orientation == Configuration.ORIENTATION_PORTRAIT ? (double) frameHeight / (double) frameWidth : (double) frameWidth / (double) frameHeight; // Frame aspect ratio
                int primarySize;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    primarySize = frameHeight;
                } else {
                    primarySize = frameWidth;
                }
                int secondarySize;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    secondarySize = frameWidth;
                } else {
                    secondarySize = frameHeight;
                }

                // Adjust one side when the preview and frame aspect ratios differ noticeably
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Differences of 0.1 or less are ignored. Portrait frame 1080x2400 with a
                    // 1440x1080 preview gives ratios 1.333 and 2.222 and scaled 1440; since 2400
                    // >= 1440 the height drops to 1440. Frame 1080x1200 with a 1920x1080 preview
                    // gives scaled 1920 > 1200, so the width becomes (int)(1200 / 1.778) = 675.
                    if (Math.abs(previewRatio - frameRatio) > 0.1) {
                        double scaled = frameWidth * previewRatio;
                        if (primarySize >= scaled) {
                            primarySize = (int) scaled;
                        } else {
                            secondarySize = (int) (frameHeight / previewRatio);
                        }
                    }
                } else {
                    // Landscape mirrors this with width as the long side: frame 2400x1080 with a
                    // 1440x1080 preview gives scaled 1440, so the width drops from 2400 to 1440
                    // and the height stays 1080.
                    if (Math.abs(previewRatio - frameRatio) > 0.1) {
                        double scaled = frameHeight * previewRatio;
                        if (primarySize >= scaled) {
                            primarySize = (int) scaled;
                        } else {
                            secondarySize = (int) (frameWidth / previewRatio);
                        }
                    }
                }

                ViewGroup.LayoutParams layoutParams = previewParent.getLayoutParams();
                // Primary is the long side, so it becomes the height in portrait and the width in
                // landscape.
                layoutParams.width = orientation == Configuration.ORIENTATION_PORTRAIT ? secondarySize : primarySize;
                fragment.previewViewWidth = layoutParams.width;
                layoutParams.height = (orientation == Configuration.ORIENTATION_PORTRAIT) ? primarySize : secondarySize;
                fragment.previewViewHeight = layoutParams.height;
                DebugLog.log("previewParentWidth " + fragment.previewViewWidth);
                DebugLog.log("previewParentHeight " + fragment.previewViewHeight);

                previewParent.setLayoutParams(layoutParams);
                // The ready callback fires only after the new layout params are set, and is
                // skipped when none is registered.
                CameraCallback previewListener = fragment.callback;
                if (previewListener != null)
                    previewListener.onCameraReady();
                return;
            }
            case 4:
            {
                CameraPreviewFragment fragment = (CameraPreviewFragment) this.target;
                // Only an INVISIBLE view is shown; a GONE view stays GONE.
                if (fragment.textureView.getVisibility() == View.INVISIBLE) {
                    fragment.textureView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 5:
            {
                ResultSink sink = (ResultSink)this.target;
                sink.complete(null);
                return;
            }
            case 6:
            {
                ImageCaptureController controller = (ImageCaptureController)this.target;
                Object lock = controller.lock;
                // Under the controller lock the scheduled-task slot is cleared and any pending
                // resource is taken out of its field before handle runs, so each pending resource
                // is handed over once.
                synchronized (lock)
                {
                    controller.scheduledTask = null;
                    ClosableResource resource = controller.pendingResource;
                    if (resource != null)
                    {
                        controller.pendingResource = null;
                        controller.handle(resource);
                    }

                    return;
                }
            }
            case 7:
            {
                CaptureStage stage = (CaptureStage)this.target;
                stage.update();
                return;
            }
            case 8:
            {
                // Polls until the job stops running: each pass posts a DispatchTask with id 10 and
                // the shared running array to the main thread, then sleeps 200 ms if running[0] is
                // still true.
                JobWaiter waiter = (JobWaiter)this.target;
                try
                {
                    boolean[] running = new boolean[]{true};
                    int attemptsLeft = 3000;
                    while (running[0])
                    {
                        (new Handler(Looper.getMainLooper())).post(new DispatchTask(waiter, 10, running));
                        --attemptsLeft;
                        // attemptsLeft reaches 0 on the 3000th post, so the wait gives up after at
                        // most 2999 sleeps of 200 ms, roughly 600 seconds.
                        if (attemptsLeft <= 0)
                        {
                            throw new Exception("Timeout waiting for the job to finish");
                        }

                        if (running[0]) {
                            Thread.sleep(200L);
                        }
                    }
                }
                catch (Exception e)
                {
                    (new Handler(Looper.getMainLooper())).post(new DispatchTask(waiter, 11, e));
                }

                // Reached after a normal finish or after posting the exception, timeout or
                // interrupted sleep included, to the main thread as DispatchTask id 11; the
                // pending job is cleared either way.
                waiter.pendingJob = null;
                return;
            }
            case 9:
                flushToPreferences();
                return;
            case 10:
            {
                ServiceIntentRequest request = (ServiceIntentRequest)this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.completion.setResult(null);
                return;
            }
            case 11:
            {
                CaptureCallback captureCallback = (CaptureCallback)this.target;
                CameraControl control = (CameraControl)((ContentValuesBuilder)captureCallback.owner).control;
                if (control != null)
                {
                    ControlState state = control.state;
                    ThreadUtils.checkMainThread();
                    // A stop is requested only while the control is not released and no stop is
                    // pending, so repeated runs leave the state unchanged; nothing happens when
                    // the owner has no control.
                    if (!state.released && !state.stopRequested)
                    {
                        state.stopRequested = true;
                    }
                }

                return;
            }
            case 12:
            {
                AnimationSurfaceView view = (AnimationSurfaceView) this.target;
                view.onPause();
                view.setVisibility(View.GONE);
                view.hidden = false;
                return;
            }
            case 13:
                // Raises the priority of the thread running this task, not of the thread that
                // queued it, before running the wrapped Runnable; nothing here lowers it again
                // afterwards.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
                ((Runnable) this.target).run();
                return;
            case 14:
                loadFontAndNotify();
                return;
            case 15:
            {
                SyncJob job = (SyncJob)this.target;
                Operation operation = job.operation;
                if (operation != null)
                {
                    ConnectionState state = (ConnectionState) operation.state;
                    // The operation is cancelled only while its connection state is neither closed
                    // nor cancelled, but currentTask is cleared in every case, including a null
                    // operation.
                    if (!state.closed && !state.cancelled)
                    {
                        operation.cancel();
                    }
                }

                job.currentTask = null;
                return;
            }
            case 16:
            {
                SyncCallback syncCallback = (SyncCallback)this.target;
                SyncHandler handler = syncCallback.handler;
                // Does not act directly; it posts IndexedTask id 26 for the handler onto the
                // handler's scheduler.
                handler.scheduler.post(new IndexedTask(26, handler));
                return;
            }
            case 17:
            {
                MediaResource resource = (MediaResource)this.target;
                resource.close();
                return;
            }
            case 18:
            {
                MediaWorker worker = (MediaWorker)this.target;
                // finishing is set before advance is called; case 22 follows the same order for
                // AudioWorker.
                worker.finishing = true;
                worker.advance();
                return;
            }
            case 19:
            {
                CaptureRequestTask task = (CaptureRequestTask)this.target;
                task.start();
                return;
            }
            case 20:
            {
                DeferrableSurface impl = (DeferrableSurface)this.target;
                impl.decrementUseCount();
                return;
            }
            case 21:
            {
                // Stops every track in the session's map, and a null map does nothing; case 23
                // runs the same loop on a ColorPair target.
                AbstractMap tracks = (TrackMap)((RecordingSession)this.target).tracks;
                if (tracks != null)
                {
                    Iterator iterator = tracks.values().iterator();
                    while(iterator.hasNext())  {
                        MediaTrack track = (MediaTrack)iterator.next();
                        track.stop();
                    }

                    return;
                }
                return;
            }
            case 22:
            {
                AudioWorker worker = (AudioWorker)this.target;
                worker.finishing = true;
                worker.advance();
                return;
            }
            case 23:
            {
                // Here ColorPair.valueD must hold a TrackMap, whereas task 9 expects an ArrayDeque
                // in the same field.
                AbstractMap tracks = (TrackMap)((ColorPair)this.target).valueD;
                if (tracks != null)
                {
                    Iterator iterator = tracks.values().iterator();
                    while(iterator.hasNext())  {
                        MediaTrack track = (MediaTrack)iterator.next();
                        track.stop();
                    }

                    return;
                }
                return;
            }
            case 24:
            {
                WorkInitializer scheduler = (WorkInitializer) this.target;
                // Runs ActionDispatcher id 13 for this initializer inside the dispatcher's
                // critical section instead of calling it directly.
                ActionDispatcher action = new ActionDispatcher(13, scheduler);
                scheduler.dispatcher.runCriticalSection(action);
                return;
            }
            case 25:
                releaseEntries();
                return;
            case 26:
            {
                SetupAttempt attempt = (SetupAttempt)((RetryHandle)this.target).attempt;
                // A cancelled attempt ends here without logging or queuing another setup.
                if(attempt.cancelled) {
                    return;
                }
                Logger.debug("Recorder", "Retry setupVideo #" + attempt.retryCount);
                VideoRecorder recorder = attempt.recorder;
                QueuedTask task = new QueuedTask(attempt, attempt.source, attempt.target, 16);
                // The retry runs as QueuedTask id 16 once the recorder's setup future completes,
                // on the recorder's executor.
                recorder.getSetupFuture().addListener(task, recorder.executor);
                return;
            }
            case 27:
            {
                VideoPipeline pipeline = (VideoPipeline)this.target;
                pipeline.release();
                return;
            }
            case 28:
            {
                VideoOutput output = (VideoOutput)this.target;
                ((Completer)output.completer).set(null);
                return;
            }
            // Every id without its own case, including negative ids and 29 or more, starts the
            // spinner, so the target must then be a ProgressRingView.
            default:
                ((ProgressRingView) this.target).startSpinner();
        }
    }
}
