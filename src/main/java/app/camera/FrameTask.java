/*
 * Handles one camera frame in two stages that share this type. Stage 0 runs on the fragment's
 * frame thread, packs a Camera2Image's Y and UV planes into a single NV21 byte array, and posts a
 * stage 1 task with that array to the fragment's main handler. Stage 1 restarts the camera if the
 * display turned by 180 degrees. Otherwise it may pass the frame to the video encoder, then sends
 * a copy, with camera-state JSON, to the liveness detector. Stage 1 ends by setting
 * readyForCapture, which lets ImageAvailableListener accept its next image.
 */
package app.camera;

import common.Camera2Image;
import app.log.Logger;

import app.detector.DetectorState;

import app.face.BaseCameraActivity;
import app.face.FaceSdkManager;

import app.liveness.LivenessDetector;

import recording.FrameWriter;

import support.BrightnessCalculator;

import app.dispatch.DispatchTask;

import app.video.encode.RawFrame;
import app.video.encode.VideoEncoder;

import android.graphics.Bitmap;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameTask implements Runnable {
    /**
     * 0 means frameData is a Camera2Image waiting for conversion, and 1 means it is an NV21 byte
     * array. run() treats any non-zero kind as the second stage.
     */
    public final int kind;
    public final ImageAvailableListener listener;
    public final Object frameData;

    /**
     * Milliseconds at which ImageAvailableListener received the image. The second stage logs the
     * full pipeline time against this value.
     */
    public final long captureTime;

    public FrameTask(ImageAvailableListener listener, Camera2Image frame, long captureTime) {
        this.kind = 0;
        this.listener = listener;
        this.frameData = frame;
        this.captureTime = captureTime;
    }

    /**
     * Builds a second-stage task, keeping the NV21 array as the frame data.
     */
    public FrameTask(ImageAvailableListener listener, Bitmap bitmap, byte[] nv21Data, long captureTime) {
        this.kind = 1;
        this.listener = listener;
        this.frameData = nv21Data;
        this.captureTime = captureTime;
    }

    @Override
    public final void run() {
        Object frameData = this.frameData;
        switch (this.kind) {
            case 0:
                ImageAvailableListener listener = this.listener;
                listener.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                Camera2Image frame = (Camera2Image) frameData;
                ByteBuffer uvBuffer = frame.uvBuffer;
                ByteBuffer yBuffer = frame.yBuffer;
                int width = frame.width;
                // NV21 holds a full-size Y plane followed by interleaved chroma samples at quarter
                // resolution. A 640x480 frame therefore needs 307,200 + 153,600 = 460,800 bytes.
                byte[] nv21 = new byte[(width * frame.height * 3) / 2];
                int capacity = uvBuffer.capacity();
                int yLength = frame.yLength;
                int yRowStride = frame.yRowStride;
                int offset = 0;
                // Copy the Y plane, dropping row padding when the stride is wider than the image
                if (yRowStride == width) {
                    yBuffer.get(nv21, 0, yLength);
                    offset = 0 + yLength;
                } else {
                    // rowStart begins one stride below zero so that the first pass reads at 0.
                    // With width 640 and stride 704, rows are read from 0, 704, 1408 and so on,
                    // 640 bytes each, until offset reaches yLength.
                    long rowStart = -yRowStride;
                    while (offset < yLength) {
                        rowStart += yRowStride;
                        yBuffer.position((int) rowStart);
                        yBuffer.get(nv21, offset, width);
                        offset += width;
                    }
                }
                // Append the interleaved UV plane after the Y plane
                if (frame.uvPixelStride == 2 && frame.uvRowStride == width) {
                    // When samples sit two bytes apart and rows carry no padding, the plane is
                    // already in NV21 layout and is copied in one call.
                    uvBuffer.get(nv21, yLength, capacity);
                } else {
                    int uvRows = frame.height / 2;
                    // Each UV row holds width bytes. The last row can end short of a full width
                    // because the buffer stops at its final sample, so the copy is cut to what
                    // remains. Example: with capacity 153,599 and stride 640, the last row starts
                    // at 152,960 and copies 639 bytes.
                    for (int row = 0; row < uvRows; row++) {
                        int rowOffset = frame.uvRowStride * row;
                        uvBuffer.position(rowOffset);
                        if (rowOffset + width < capacity) {
                            uvBuffer.get(nv21, offset, width);
                            offset += width;
                        } else {
                            int remaining = capacity - rowOffset;
                            uvBuffer.get(nv21, offset, remaining);
                            offset += remaining;
                        }
                    }
                }
                Logger.debug(String.format("Performance: Convert Image frame to NV21: %1$d ms",
                        System.currentTimeMillis() - currentTimeMillis));
                // The NV21 array goes to the main thread, where the second stage reads and changes
                // activity and fragment state.
                listener.fragment.mainHandler.post(
                        new FrameTask(listener, null, nv21, this.captureTime));
                return;
            default:
                ImageAvailableListener imageListener = this.listener;
                CameraPreviewFragment cameraPreviewFragment = imageListener.fragment;
                long processingStart = System.currentTimeMillis();
                CameraCallback cameraCallback = cameraPreviewFragment.callback;
                // With no callback, or once the fragment is stopped, the frame is only logged and
                // the capture slot reopened.
                if (cameraCallback != null && cameraPreviewFragment.isStarted) {
                    // The callback is expected to be a BaseCameraActivity; any other type fails
                    // this cast.
                    BaseCameraActivity baseCameraActivity = (BaseCameraActivity) cameraCallback;
                    int displayRotation = baseCameraActivity.getDisplayRotation();
                    // Only a turn of exactly 180 degrees, such as from 90 to 270, takes the
                    // restart path. That frame is then neither encoded nor sent to detection.
                    if (Math.abs(baseCameraActivity.initialRotation - displayRotation) == 180) {
                        FaceSdkManager.getInstance().logger.log("recreate activity after rotate");
                        CameraPreviewFragment previewFragment = baseCameraActivity.cameraFragment;
                        // frameCount is read before closeCamera and written back after it, so the
                        // count carries over the restart.
                        int savedFrameCount = previewFragment.frameCount;
                        // Clearing the main handler drops queued work, including second-stage
                        // frame tasks that were already posted.
                        previewFragment.mainHandler.removeCallbacksAndMessages(null);
                        previewFragment.isStarted = false;
                        previewFragment.setFlash(false);
                        previewFragment.closeCamera();
                        previewFragment.frameCount = savedFrameCount;
                        previewFragment.startBackgroundThreads();
                        baseCameraActivity.onFinishRequested();
                        // Storing the new rotation keeps the next frame from restarting the camera
                        // again.
                        baseCameraActivity.initialRotation = displayRotation;
                    } else {
                        VideoEncoder videoEncoder = baseCameraActivity.videoEncoder;
                        byte[] frameBytes = (byte[]) frameData;
                        // Encoding needs an encoder, encodingReady and a screen orientation other
                        // than -1. Detection below runs whether or not this frame was encoded.
                        if (videoEncoder != null && baseCameraActivity.encodingReady
                                && baseCameraActivity.screenOrientation != -1) {
                            int encoderWidth = videoEncoder.width;
                            CameraPreviewFragment previewFragment = baseCameraActivity.cameraFragment;
                            // Frames whose size differs from the encoder's configured width and
                            // height are logged and not encoded.
                            if (encoderWidth != previewFragment.previewSize.getWidth()
                                    || videoEncoder.height != previewFragment.previewSize.getHeight()) {
                                Logger.debug("Skip frame which is not the same size as was set up");
                            } else {
                                long frameInterval;
                                // videoStartTime holds the time of the previous frame that reached
                                // this point, so frameInterval is the gap to this one. For
                                // example, 1,033 - 1,000 gives 33 ms, and the first frame gets 0.
                                if (baseCameraActivity.videoStartTime > 0) {
                                    frameInterval = System.currentTimeMillis() - baseCameraActivity.videoStartTime;
                                    Logger.debug("Performance: Time between video frames " + frameInterval);
                                } else {
                                    frameInterval = 0;
                                }
                                baseCameraActivity.videoStartTime = System.currentTimeMillis();
                                VideoEncoder encoder = baseCameraActivity.videoEncoder;
                                int orientation = baseCameraActivity.screenOrientation;
                                boolean frontCamera = baseCameraActivity.cameraFragment.usingFrontCamera == 1;
                                List<RawFrame> frames = encoder.frameList;
                                int status = encoder.state;
                                // Frames are stored only while the encoder state is not 2, 3 or 4.
                                // State 2 is also what a failed copy below sets, which stops later
                                // frames from being stored.
                                if (status != 2 && status != 3 && status != 4) {
                                    CopyOnWriteArrayList<Thread> saveThreads = encoder.writerThreads;
                                    // Once 15 writer threads are listed, the frame is not stored
                                    // in either mode.
                                    if (saveThreads.size() < 15) {
                                        // With fixedVideoSize the frame is kept in memory in
                                        // frameList. Otherwise each frame is written to a file by
                                        // its own thread.
                                        if (encoder.fixedVideoSize) {
                                            byte[] frameCopy;
                                            try {
                                                // The stored frame gets its own array. If that
                                                // allocation fails, the encoder state becomes 2 and
                                                // all buffered frames are cleared.
                                                frameCopy = new byte[frameBytes.length];
                                                System.arraycopy(frameBytes, 0, frameCopy, 0,
                                                        frameBytes.length);
                                            } catch (OutOfMemoryError e) {
                                                encoder.state = 2;
                                                frames.clear();
                                                Logger.error(e.getMessage());
                                                frameCopy = null;
                                            }
                                            if (frameCopy != null) {
                                                int frameWidth = encoder.width;
                                                int frameHeight = encoder.height;
                                                RawFrame rawFrame = new RawFrame();
                                                rawFrame.data = frameCopy;
                                                rawFrame.durationMs = frameInterval;
                                                rawFrame.orientation = orientation;
                                                rawFrame.mirrored = frontCamera;
                                                rawFrame.width = frameWidth;
                                                rawFrame.height = frameHeight;
                                                rawFrame.colorFormat = encoder.colorFormat;
                                                frames.add(rawFrame);
                                                // The list is trimmed after adding, so adding the
                                                // 90th frame drops the oldest and leaves 89 after
                                                // this step.
                                                if (frames.size() >= 90) {
                                                    frames.remove(0);
                                                }
                                            }
                                        } else {
                                            long timestamp = System.currentTimeMillis();
                                            // File names carry the time, orientation and camera
                                            // side; a front-camera frame at orientation 90 is
                                            // named Live_<millis>_90_true.nv21.
                                            File file = new File(encoder.tempDir + "/Live_"
                                                    + timestamp + "_" + orientation + "_" + frontCamera
                                                    + ".nv21");
                                            // The writer receives frameBytes itself rather than a
                                            // copy. It runs on a new thread listed in
                                            // writerThreads, which the 15-thread check counts.
                                            Thread thread = new Thread(
                                                    new FrameWriter(encoder, frameBytes, file, frameInterval));
                                            saveThreads.add(thread);
                                            thread.start();
                                            Logger.debug(
                                                    "Current thread count: " + saveThreads.size());
                                        }
                                    }
                                }
                            }
                        }
                        // While ignoreFrames is set, frames are counted as skipped, and only the
                        // first five are logged to keep the log short.
                        if (baseCameraActivity.ignoreFrames) {
                            int skippedCount = baseCameraActivity.skippedFrameCount;
                            baseCameraActivity.skippedFrameCount = skippedCount + 1;
                            if (skippedCount < 5) {
                                FaceSdkManager.getInstance().logger.log(
                                        "onFrame: Preview frame when completed already, ignoring");
                            }
                        } else {
                            // Leaving the ignoring state resets the count, so the next ignoring
                            // run logs its first five frames again.
                            baseCameraActivity.skippedFrameCount = 0;
                            // Detection is skipped while the session controller's state is paused,
                            // but the capture slot still reopens at the end.
                            if (!baseCameraActivity.sessionController.state.paused) {
                                baseCameraActivity.cameraFragment.getClass();
                                if (ByteBuffer.wrap(frameBytes) != null) {
                                    FaceSdkManager.getInstance().logger
                                            .log("onFrame: put frame to Face Detector Module");
                                    LivenessDetector detector = baseCameraActivity.sessionController;
                                    baseCameraActivity.getApplicationContext();
                                    // The detector works on its own copy, separate from the array
                                    // a FrameWriter thread may still be reading.
                                    byte[] detectionBytes = Arrays.copyOf(frameBytes, frameBytes.length);
                                    ByteBuffer frameBuffer = ByteBuffer.wrap(detectionBytes);
                                    CameraPreviewFragment fragment = baseCameraActivity.cameraFragment;
                                    // Exposure time in seconds, ISO and aperture, as
                                    // CaptureStateCallback stores them.
                                    Float exposureTime = fragment.exposureTime;
                                    Integer iso = fragment.iso;
                                    Float aperture = fragment.aperture;
                                    // The JSON holds ExposureTime, ISO and BrightnessValue, the
                                    // last computed from the three stored values. Android's
                                    // JSONObject removes a key whose value is null. Any
                                    // JSONException leaves cameraStateJson null, so cameraState is
                                    // left out of frameInfo.
                                    JSONObject cameraState = new JSONObject();
                                    String cameraStateJson;
                                    try {
                                        cameraState.put("ExposureTime", exposureTime);
                                        cameraState.put("ISO", iso);
                                        cameraState.put("BrightnessValue",
                                                BrightnessCalculator.calculate(exposureTime, iso, aperture));
                                        cameraStateJson = cameraState.toString();
                                    } catch (JSONException e) {
                                        FaceSdkManager.getInstance().logger.logError(e);
                                        cameraStateJson = null;
                                    }
                                    String orientationJson = baseCameraActivity.getDeviceOrientationJson();
                                    // Both parts are reparsed from strings so that frameInfo nests
                                    // them as objects:
                                    // {"cameraState":{...},"deviceOrientation":{...}}. A null
                                    // orientation string leaves its key out.
                                    JSONObject frameInfo = new JSONObject();
                                    try {
                                        if (cameraStateJson != null) {
                                            frameInfo.put("cameraState", new JSONObject(cameraStateJson));
                                        }
                                        if (orientationJson != null) {
                                            frameInfo.put("deviceOrientation", new JSONObject(orientationJson));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    String frameInfoJson = frameInfo.toString();
                                    // A frame is dispatched only when the detector is not paused
                                    // and its state exists, is not paused and is not released.
                                    // Otherwise the frame is logged as skipped.
                                    if (!detector.paused) {
                                        DetectorState state = detector.state;
                                        if (state != null && !state.paused && !state.released) {
                                            FaceSdkManager.getInstance().logger
                                                    .log("Set detector on pause before detection");
                                            // The detector is paused on this thread before the
                                            // background task is queued, so the pause is in place
                                            // before detection of this frame begins.
                                            detector.pause();
                                            // Each dispatched frame gets a new single-thread
                                            // executor, shut down once the frame is done.
                                            ExecutorService frameExecutor = Executors.newSingleThreadExecutor();
                                            frameExecutor.execute(
                                                    new DispatchTask(detector, frameBuffer, frameInfoJson, 7));
                                            frameExecutor.shutdown();
                                        } else {
                                            FaceSdkManager.getInstance().logger.log("Face detector skipped frame");
                                        }
                                    } else {
                                        FaceSdkManager.getInstance().logger.log("Face detector skipped frame");
                                    }
                                }
                            }
                        }
                    }
                }
                Logger.debug(String.format("Performance: Notify callback with frame: %1$d ms",
                        System.currentTimeMillis() - processingStart));
                // captureTime comes from ImageAvailableListener, so this span covers receipt,
                // conversion, both handler queues and this stage.
                Logger.debug(String.format("Performance: Full processing of one frame: %1$d ms",
                        System.currentTimeMillis() - this.captureTime));
                // Reached on the restart, skip and dispatch paths alike. Because the listener
                // drops images while this flag is false, only one frame moves through the two
                // stages at a time.
                imageListener.fragment.readyForCapture = true;
                return;
        }
    }
}
