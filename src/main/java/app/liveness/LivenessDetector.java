/*
 * Tracks one liveness detection run and forwards per-frame results and the final package outcome
 * to a callback on the main thread. processFrame compares each frame's stage and target sector
 * with the stored ones and posts one of three dispatch tasks through the main-looper handler.
 * finalizePackage goes ahead only when the shared DetectorState is aborted or finished, and then
 * hands a CaptureTask to a one-off executor. finalizePackageCore asks the core for the finished
 * package and posts a success task or a failure dispatcher. pause, resume and reset manage the
 * paused flag and the timestamp behind the timing logs, and resume also releases resumeLatch when
 * it is set.
 */
package app.liveness;

import common.ApiResponse;
import common.ColorPair;

import app.detector.DetectorState;

import app.dispatch.Pair;

import app.face.FaceSdkManager;

import output.OutputResult;

import app.logging.FaceLogger;

import app.response.SessionResponse;

import app.session.SessionWrapper;

import app.tasks.DispatchTask;

import telemetry.DeviceInfo;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LivenessDetector {
    /**
     * Holds the aborted, finished and paused flags. finalizePackage and abort read them, and reset
     * clears all three.
     */
    public final DetectorState state;
    /**
     * Bound to the main looper, so every dispatch posted through it runs on the UI thread,
     * whatever thread called into the detector.
     */
    public final Handler handler;
    /**
     * processFrame and the request-body path of finalizePackageCore cast this to
     * LivenessProcessListener, and the faceFlags path casts it to ExtendedStateCallback. The
     * object passed in must implement whichever of these the paths in use need, or the cast
     * throws.
     */
    public final LivenessStateCallback callback;
    /**
     * Selects the finalizePackageCore path: 1 or 3 take the request-body path, and any other value
     * takes the faceFlags path.
     */
    public final int mode;

    public boolean paused = false;
    /**
     * Start of the current timed interval. pause logs the time since it as sleep time and resume
     * logs it as full process time; each then restarts the interval.
     */
    public long lastTimeMillis = System.currentTimeMillis();
    /**
     * resume counts this down when it is non-null. This class never creates the latch.
     */
    public CountDownLatch resumeLatch;

    /**
     * abort passes this to its CaptureTask. It stays null unless it is set from outside the class.
     */
    public SessionResponse startModel = null;
    /**
     * The stage and sector of the last reported frame, which processFrame compares against each
     * new frame.
     */
    public ProcessingStage stage = ProcessingStage.eFL_ProcessingStage_Normal;
    public int targetSector = 0;
    public int frameCount;
    public final NetworkState networkState = new NetworkState();

    public LivenessDetector(int mode, LivenessStateCallback callback) {
        this.state = new DetectorState();
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        this.mode = mode;
    }

    public final void finalizePackage(SessionResponse startModel) {
        FaceSdkManager.getInstance().logger.info("Finalize package with liveness start model");

        DetectorState detectorState = this.state;
        if (!detectorState.aborted && !detectorState.finished) {
           FaceSdkManager.getInstance().logger.info("Cannot finish package until detector is not aborted(" + detectorState.aborted + ") or finished(" + detectorState.finished + ")");
            return;
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new CaptureTask(this, startModel, 2));
        executor.shutdown();
    }



    /**
     * Returns false only when the processing stage changed. Every other frame posts exactly one
     * task and returns true.
     */
    public final boolean processFrame(DetectionState detectionState, ByteBuffer byteBuffer) {

       final ProcessingStage newStage = detectionState.stage;
       final ProcessingStage currentStage = this.stage;

        // A change of processing stage is reported alone. The sector is reset to this frame's
        // target sector, and false tells the caller the frame was not used.
        if (newStage != currentStage) {
            this.stage = newStage;
            this.targetSector = detectionState.targetSector;

                 final LivenessProcessListener listener = (LivenessProcessListener) callback;
                 // The stage-change task carries the raw frame buffer together with the detection
                 // state.
                 final app.dispatch.DispatchTask dispatchTask = new app.dispatch.DispatchTask(listener, byteBuffer, detectionState, 9);

                 handler.post(dispatchTask);
                return false;
        }


        // A changed target sector posts a sector update. Only an unchanged one posts the
        // detection result, using the first pair's session handle or null.
        if (detectionState.targetSector != this.targetSector) {
            // The log prints the previous sector, because the field is only updated on the next
            // line.
            FaceSdkManager.getInstance().logger.info("Module, set new target sector to: " + this.targetSector);
            this.targetSector = detectionState.targetSector;

            final LivenessProcessListener listener = (LivenessProcessListener) callback;
            final DispatchTask dispatchTask = new DispatchTask(this, 28, listener);
            handler.post(dispatchTask);
        }
        else {
            final SessionWrapper detectionResult = detectionState.detectionResult;
            OutputResult sessionHandle = null;

            if (detectionResult != null) {
                // detectionResult.target is cast to Pair[]. A null result, a null array or an
                // empty array all leave sessionHandle null.
                final Pair[] pairs = (Pair[]) detectionResult.target;
                if (pairs != null) {
                    if (pairs.length > 0) {
                        sessionHandle = (OutputResult) pairs[0].value;
                    }
                }
            }

              final DispatchTask dispatchTask = new DispatchTask(this, detectionState, sessionHandle);
              handler.post(dispatchTask);
        }

        return true;
    }

    /**
     * Calls the core synchronously on the calling thread. Each path that returns normally posts
     * exactly one task to the main handler: a LivenessTask or DispatchTask on success, or a
     * CallbackDispatcher on failure.
     */
    public final void finalizePackageCore(SessionResponse startModel) {
        final FaceLogger logger = FaceSdkManager.getInstance().logger;
        logger.info("Run finalize package operation");
        final DetectorState detectorState = this.state;

        FaceSdkManager.getInstance().logger.info("core finalize package");

        // When the core is missing, coreResponse stays null and control falls into the first
        // failure branch.
        final boolean coreDisabled = CoreBridge.isCoreMissing();
        String sessionId = null;
        ApiResponse coreResponse;
        if (coreDisabled) {
            coreResponse = null;
        } else {
            long startTime = System.currentTimeMillis();
                coreResponse = CoreBridge.getCore().process(null, CoreCommand.FinalizePackage, null, null);
                long endTime = System.currentTimeMillis();
                FaceSdkManager.getInstance().logger.info("Core process time " + (endTime - startTime) + " ms");
                // Logs at most the first 3000 characters of the response. For example, a
                // 5000-character response logs only its first 3000.
                FaceSdkManager.getInstance().logger.info(String.format("Result finalize package: %s",
                        coreResponse != null && coreResponse.toString().length() > 3000 ? coreResponse.toString().substring(0, 3000) : coreResponse));
        }

        // Every branch that does not return assigns this, so the post at the end always has a
        // dispatcher.
        CallbackDispatcher failureDispatcher;

                    if (coreResponse == null) {
                        FaceSdkManager.getInstance().logger.info("Core response is null, detector failed");
                        // Throws NullPointerException here, before anything is posted, if no
                        // callback was supplied.
                        Objects.requireNonNull(callback);
                        failureDispatcher = new CallbackDispatcher(0, callback);
                    } else if (CoreBridge.getResultCode(coreResponse.code) == 4) {
                            // A result code of 4 from the core's response code is treated as a
                            // failed request.
                            FaceSdkManager.getInstance().logger.info("Core request failed, detector failed");
                            Objects.requireNonNull(callback);
                            failureDispatcher = new CallbackDispatcher(0, callback);
                    } else {
                        // The response value must be a string that parses into a DetectionState; a
                        // null parse result goes to the failure branch.
                        final DetectionState coreState = CoreBridge.parseDetectionState((String) coreResponse.value);
                        if (coreState != null)
                        {
                             if (mode != 1 && mode != 3)
                             {
                                if (coreState.faceFlags != null)
                                {
                                    // Case 0 of LivenessTask receives the parsed state, and the
                                    // method returns without posting a failure.
                                    handler.post(new LivenessTask((ExtendedStateCallback) callback, 0, coreState));
                                    return;
                                }

                                FaceSdkManager.getInstance().logger.error("base64 image is null, detector failed");
                                Objects.requireNonNull(callback);
                                failureDispatcher = new CallbackDispatcher(0, callback);
                             }
                             else
                             {

                                 // In modes 1 and 3, success requires the core's extra body;
                                 // faceFlags may still be null here.
                                 if (coreResponse.extra != null)
                                 {

                                    FaceSdkManager.getInstance().logger.info("Base64 image is not null");

                                            // sessionId is taken from the first face flag only
                                            // when the run was not aborted and flags exist;
                                            // otherwise it stays null.
                                            if (!detectorState.aborted) {
                                                        String[] faceFlags = coreState.faceFlags;
                                                        if (faceFlags != null) {
                                                            sessionId = faceFlags[0];
                                                        }
                                            }


                                    final LivenessProcessListener listener = (LivenessProcessListener) callback;
                                    // Packs the status text, sessionId and request body into the
                                    // object sent to the listener.
                                    ColorPair colorPair = new ColorPair(6);
                                    colorPair.clientKey = coreState.statusText;
                                    colorPair.image = sessionId;
                                    colorPair.body = coreResponse.extra;

                                    FaceSdkManager.getInstance().logger.info("Liveness start model is null: " + (startModel == null));

                                    // startModel may be null here, as the log line above records.
                                    app.dispatch.DispatchTask dispatchTask = new app.dispatch.DispatchTask(listener, colorPair, startModel, 8);
                                    handler.post(dispatchTask);
                                    return;
                                 }

                                 FaceSdkManager.getInstance().logger.error("base64 image is null: " + (coreState.faceFlags == null)
                                         + " request body is null, detector failed");

                                 Objects.requireNonNull(callback);
                                 failureDispatcher = new CallbackDispatcher(0, callback);
                             }

                          }
                          else
                          {
                            FaceSdkManager.getInstance().logger.error("Cannot parse core response, detector failed");
                            Objects.requireNonNull(callback);
                            failureDispatcher = new CallbackDispatcher(0, callback);
                          }

                        }

        handler.post(failureDispatcher);
    }

    public final void pause() {
        FaceSdkManager.getInstance().logger.info("Pause face detection module");

        FaceLogger logger = FaceSdkManager.getInstance().logger;
        long currentTimeMillis = System.currentTimeMillis();

        // Reports the time since the last pause or resume, then restarts the interval.
        logger.info("Core sleep time " + (currentTimeMillis - this.lastTimeMillis) + " ms");
        this.lastTimeMillis = System.currentTimeMillis();

        // Only this object's paused flag changes; state.paused is left as is.
        this.paused = true;
    }

    public final void resume() {
        FaceSdkManager.getInstance().logger.info("Resume face detection module");

        FaceLogger logger = FaceSdkManager.getInstance().logger;
        logger.info("Public resume face detector module");

        long currentTimeMillis = System.currentTimeMillis();
        logger.info("Performance: Full process time " + (currentTimeMillis - this.lastTimeMillis) + " ms");

        this.lastTimeMillis = System.currentTimeMillis();
        this.paused = false;

        // Releases any thread waiting on the latch. With no latch set, resume only updates the
        // flag and the timestamp.
        CountDownLatch countDownLatch = this.resumeLatch;
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Readies the detector for a new session: not paused, nothing aborted or finished, the first
     * sector, and the network state as the device last reported it.
     */
    public final void reset() {
        this.paused = false;
        this.lastTimeMillis = System.currentTimeMillis();
        this.targetSector = 0;
        this.state.aborted = false;
        this.state.finished = false;
        this.state.paused = false;
        this.networkState.connected = DeviceInfo.connectionType != DeviceInfo.CONNECTION_NONE;
    }

    public final void abort() {
        FaceSdkManager.getInstance().logger.info("Called abort process");


        // abort does not set state.aborted itself. It only skips launching the CaptureTask when
        // the flag is already set.
        if (!state.aborted) {
            ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
            singleThreadExecutor.execute(new CaptureTask(this, this.startModel, 0));
            singleThreadExecutor.shutdown();
        } else {
            FaceSdkManager.getInstance().logger.info("Detector already aborted, skip operation");
        }
    }
}
