/*
 * Finishes a recording in two steps that share one VideoEncoder. The encoding-loop instance takes
 * frames from the encoder's buffer and passes them to encodeFrame. It stops when a stop request
 * finds the buffer empty, or when an out-of-memory error cancels the run, and then drains and
 * releases the codec and muxer. It then posts a notification instance to the encoder's handler,
 * which reports the result through the stored CaptureParams callback. The loop reads and writes
 * the encoder's state field: 2 means cancelled, 3 lets the loop end once the buffer is empty, and
 * 4 means finished.
 */
package app.video.encode;

import common.FileUtils;

import app.face.CaptureParams;

import app.log.Logger;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class EncodeFinishTask implements Runnable {
    /**
     * 0 for the encoding loop built by the one-argument constructor, 1 for the notification built
     * with a status.
     */
    public final int kind;

    public final VideoEncoder encoder;
    /** Kind 1: 4 when encoding finished, 2 when it was cancelled. */
    public int status;

    /**
     * Kind 0; VideoEncoder's constructor creates one of these as its finishTask.
     */
    public EncodeFinishTask(VideoEncoder videoEncoder) {
        this.kind = 0;
        this.encoder = videoEncoder;
    }

    /*
     * kind == 0: encodes queued frames until the encoder is canceled or the buffer runs dry,
     * then releases the codec and muxer, posts the notification and clears the temporary frames.
     * kind == 1: notifies the stop callback that encoding has finished, telling it whether it was
     * cancelled.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoEncoder videoEncoder = this.encoder;
                // The loop normally leaves through the break at the end of a pass; a state of 2
                // also stops it before the next poll.
                while (videoEncoder.state != 2) {
                    boolean fixedVideoSize = videoEncoder.fixedVideoSize;

                    Logger.debug("Poll new frame for encoder, isFixedVideoSize: " + fixedVideoSize);

                    // With a fixed video size frames are taken from frameList, otherwise from frameQueue
                    ArrayBlockingQueue<RawFrame> frameQueue = videoEncoder.frameQueue;
                    List<RawFrame> frameList = videoEncoder.frameList;
                    RawFrame frame;
                    pollFrame:
                    {
                        // The list is read without waiting, so an empty list yields null at once
                        // and emptyPolls climbs quickly; the catch covers the list shrinking
                        // between the size check and remove.
                        if (fixedVideoSize) {
                            if (frameList.size() > 0) {
                                try {
                                    frame = frameList.remove(0);
                                    Logger.debug("New frame has polled for encoder");
                                    break pollFrame;
                                } catch (IndexOutOfBoundsException e) {
                                    Logger.error(e);
                                }
                            }
                        } else {
                            try {
                                // Waits up to 200 ms; a timeout and an interrupt both end with a
                                // null frame.
                                frame = frameQueue.poll(200L, TimeUnit.MILLISECONDS);
                                Logger.debug("New frame has polled for encoder");
                                break pollFrame;
                            } catch (InterruptedException e) {
                                Logger.error(e);
                            }
                        }
                        Logger.debug("No next frames for encoder");
                        frame = null;
                    }

                    if (frame == null) {
                        // Give up waiting only after several empty polls in a row
                        int previousEmptyPolls = videoEncoder.emptyPolls;
                        videoEncoder.emptyPolls = previousEmptyPolls + 1;
                        if (previousEmptyPolls <= 5) {
                            continue;
                        }

                        Logger.debug("Empty frame get, attempt: " + videoEncoder.emptyPolls);
                        // Ends only when state is 3 and the active buffer is empty; otherwise
                        // polling goes on, and since emptyPolls is not reset every later empty
                        // pass reaches this check again.
                        if (videoEncoder.state == 3 ? fixedVideoSize ? !frameList.isEmpty() : !frameQueue.isEmpty() : true) {
                            continue;
                        }
                        Logger.debug("Buffer is empty. Last frame added");
                    } else {
                        // A real frame restarts the empty-poll count, so the 1.4 s wait is
                        // measured from the last frame.
                        videoEncoder.emptyPolls = 0;
                        Logger.debug("come new frame to store video");
                        try {
                            videoEncoder.encodeFrame(frame);
                        } catch (OutOfMemoryError e) {
                            videoEncoder.state = 2;
                            Logger.warn(e.getMessage());
                        } catch (Exception e) {
                            Logger.warn(e.getMessage());
                        }

                        // After a frame the loop ends if a stop was asked for and nothing is left,
                        // or if the encode cancelled the run; otherwise it polls again.
                        if (videoEncoder.state == 3 ? fixedVideoSize ? frameList.isEmpty() : frameQueue.isEmpty() : false) {
                            Logger.debug("Last frame added");
                        } else if (videoEncoder.state != 2) {
                            continue;
                        }
                    }
                    break;
                }

                Logger.debug("add Frame finished");

                /* stop and release */
                if (videoEncoder.encoding) {
                    try {
                        /* release resources */
                        videoEncoder.drainEncoder();
                        // Codec and muxer are stopped and released only when at least one frame
                        // was counted; nulling each field after release keeps the null checks from
                        // reaching a released object again.
                        if (videoEncoder.frameCount > 0) {
                            Logger.debug("Total frame count = " + videoEncoder.frameCount);

                            MediaCodec mediaCodec = videoEncoder.codec;
                            if (mediaCodec != null) {
                                mediaCodec.stop();
                                videoEncoder.codec.release();
                                videoEncoder.codec = null;
                                Logger.debug("Release video codec");
                            }
                            MediaMuxer mediaMuxer = videoEncoder.muxer;
                            if (mediaMuxer != null) {
                                mediaMuxer.stop();
                                videoEncoder.muxer.release();
                                videoEncoder.muxer = null;
                                Logger.debug("Release media muxer");
                            }
                        } else {
                            Logger.debug("ot added any frame");
                        }
                        // Clearing encoding makes later encodeFrame calls drop their frames;
                        // trackCount back at 0 means the next added track starts the muxer again.
                        videoEncoder.encoding = false;
                        videoEncoder.trackCount = 0;
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }

                // Computed before state is overwritten with 4: 2 if the run was cancelled, 4
                // otherwise.
                int finishStatus = videoEncoder.state != 2 ? 4 : 2;

                videoEncoder.state = 4;
                // The handler is bound to the main looper, so the notification runs on the main
                // thread.
                videoEncoder.handler.post(new EncodeFinishTask(videoEncoder, finishStatus));

                Logger.debug("Encode video finished, ms: " + (System.currentTimeMillis() - videoEncoder.startTime) + " frames: " + videoEncoder.frameCount);
                /* clear temp */
                FileUtils.deleteDirectory(videoEncoder.tempDir);
                return;

            default:
                Logger.debug("Notify encoder finished");
                VideoEncoder finishedEncoder = this.encoder;
                CaptureParams captureParams = finishedEncoder.stopCallback;
                if (captureParams != null) {
                    // The last argument is true only for a cancelled run (status 2); clearing
                    // stopCallback makes the notification fire at most once per assigned callback.
                    captureParams.owner.onVideoEncodeFinished(captureParams.encoder, finishedEncoder.outputPath, captureParams.tryId, captureParams.videoFileName, this.status == 2);
                    finishedEncoder.stopCallback = null;
                }
                return;
        }
    }

    /**
     * Kind 1; status is the finishStatus computed by the kind-0 run.
     */
    public EncodeFinishTask(VideoEncoder videoEncoder, int status) {
        this.kind = 1;
        this.encoder = videoEncoder;
        this.status = status;
    }
}
