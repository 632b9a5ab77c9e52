/*
 * Runs one of several unrelated jobs against its target, chosen by kind. Kind 0 is the frame
 * reader for VideoEncoder. It takes stored NV21 file paths from fileQueue, turns each file into a
 * RawFrame and puts it on frameQueue, where EncodeFinishTask picks it up. The other kinds pass
 * value to a callback: initialization listeners, message delivery for a stream session, a
 * dispatcher request, a delayed renderer call or a change listener. In kind 0, value counts
 * consecutive empty polls instead.
 */
package app.video.encode;

import common.FileUtils;
import app.camera2.Preconditions;

import app.check.ArgChecks;

import app.log.Logger;

import app.startup.StateListener;

import app.rpc.MessageDispatcher;
import app.rpc.MessageQueue;

import app.rpc.stream.Session;

import app.event.Listener;

import app.net.Singletons;
import app.net.TraceSession;

import app.render.Renderer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FrameWorkerTask implements Runnable {
    public final int kind;

    public final Object target;

    public int value;

    /**
     * The target must have the type that kind expects, or run fails with a ClassCastException.
     */
    public FrameWorkerTask(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                VideoEncoder videoEncoder = (VideoEncoder) target;
                while (true) {
                    String path;
                    try {
                        Logger.debug("Poll new frame for read");
                        // Waits up to 200 ms; an interrupt is handled like an empty poll.
                        path = videoEncoder.fileQueue.poll(200L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        Logger.error(e);
                        path = null;
                    }

                    Logger.debug("New frame has polled for read");

                    if (path == null) {
                        // Stop reading after several empty polls in a row
                        int attempt = this.value;
                        this.value = attempt + 1;
                        if (attempt > 5) {
                            Logger.debug("Finish frameReadRunnable");
                            return;
                        }
                        continue;
                    }
                    // A path restarts the empty-poll count.
                    this.value = 0;

                    // File names have the form Live_<timestamp>_<orientation>_<mirrored>.nv21
                    String[] split = path.split("/");
                    String fileName = split[split.length - 1];
                    // For example "/dir/Live_123456_0_true.nv21" gives parts {"123456", "0",
                    // "true"}: timestamp, orientation and mirrored flag.
                    String[] parts = fileName.replace("Live_", "")
                            .replace(".nv21", "")
                            .split("_");

                    RawFrame rawFrame = new RawFrame();
                    rawFrame.orientation = Integer.parseInt(parts[1]);
                    rawFrame.mirrored = Boolean.parseBoolean(parts[2]);
                    rawFrame.width = videoEncoder.width;
                    rawFrame.height = videoEncoder.height;
                    rawFrame.colorFormat = videoEncoder.colorFormat;

                    // Durations are looked up by the full path string; a missing entry leaves 0,
                    // which encodeFrame turns into 33333 µs.
                    Long timestamp = videoEncoder.timestamps.get(path);
                    rawFrame.durationMs = timestamp != null ? timestamp.longValue() : 0L;

                    // Skip frames that are older than the last one read, or whose name is not valid
                    try {
                        // Only strictly older frames are skipped, and an equal timestamp passes.
                        // lastTimestamp starts at -1, so the first non-negative timestamp always
                        // passes. A skipped frame's file is not read.
                        long frameTime = Long.parseLong(parts[0]);
                        if (frameTime < videoEncoder.lastTimestamp) {
                            Logger.debug("skip frame: " + path);
                            continue;
                        }
                        videoEncoder.lastTimestamp = frameTime;
                    } catch (NumberFormatException e) {
                        continue;
                    }

                    Logger.debug("read stored frame: ".concat(path));
                    // The file is deleted after its bytes are read, so each path is consumed once.
                    rawFrame.data = FileUtils.readBytes(new File(path));

                    new File(path).delete();

                    try {
                        // put blocks while frameQueue holds its 15 frames, holding the reader back
                        // until the encoder loop takes one.
                        videoEncoder.frameQueue.put(rawFrame);
                    } catch (InterruptedException e) {
                        Logger.error(e);
                    }

                    videoEncoder.addedCount++;
                    Logger.debug("read stored frame: added to queue, count = " + videoEncoder.addedCount);
                }
            }
            case 1:
                // target is the copy made by the list constructor, so later changes to the
                // caller's list do not affect this pass.
                ArrayList stateListeners = (ArrayList) target;
                int size = stateListeners.size();
                int state = this.value;
                int index = 0;
                // Any value other than 1 counts as failure and calls onFailed on each listener.
                if (state != 1) {
                    while (index < size) {
                        ((StateListener) stateListeners.get(index)).onFailed();
                        index++;
                    }
                    return;
                }
                while (index < size) {
                    ((StateListener) stateListeners.get(index)).onInitialized();
                    index++;
                }
                return;
            case 2:
                Session session = (Session) target;
                try {
                    TraceSession.begin();
                    Object traceSession;
                    try {
                        traceSession = TraceSession.current;
                        // The getClass() calls dereference the trace session and the queue, so a
                        // null throws NullPointerException, which ends in handleError.
                        traceSession.getClass();
                        MessageQueue queue = session.queue;
                        int numMessages = this.value;
                        queue.getClass();
                        // A count of zero or less fails the check. Otherwise the count is added to
                        // pendingCount and delivery runs only while the queue is open; a closed
                        // queue ignores the request.
                        Preconditions.checkArgument("numMessages must be > 0", numMessages > 0);
                        if (!queue.isClosed()) {
                            queue.pendingCount += (long) numMessages;
                            queue.deliver();
                        }
                    } catch (Throwable error) {
                        // If reading the trace session fails as well, that failure is attached to
                        // the first error as suppressed before the rethrow.
                        try {
                            TraceSession.current.getClass();
                        } catch (Throwable suppressed) {
                            error.addSuppressed(suppressed);
                        }
                        throw error;
                    }
                    traceSession.getClass();
                } catch (Throwable error) {
                    // Every Throwable, Errors included, goes to the session instead of escaping
                    // run.
                    session.handleError(error);
                }
                return;
            case 3:
                ((MessageDispatcher) target).state.request(this.value);
                return;
            case 4:
                try {
                    // Math.random() is in [0, 1), so the pause lasts from 500 ms up to just under
                    // 1000 ms. An interrupt only cuts the pause short, and the renderer is still
                    // called.
                    Thread.sleep((long) (Math.random() * 500.0d + 500.0d));
                } catch (InterruptedException unused) {
                }
                ((Renderer) target).onDelayElapsed(this.value);
                return;
            default:
                ((Listener) target).onChanged(this.value);
                return;
        }
    }

    /**
     * Kind 0; value starts at 0 because it is the reader's empty-poll counter.
     */
    public FrameWorkerTask(VideoEncoder videoEncoder) {
        this.kind = 0;
        this.target = videoEncoder;
        this.value = 0;
    }

    public FrameWorkerTask(List list, int state, Throwable throwable) {
        this.kind = 1;
        // The list is checked before it is copied, so a null list fails here rather than in run.
        ArgChecks.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList<>(list);
        this.value = state;
    }
}
