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

/**
 * Takes frame results from the native core and posts the matching callbacks to the main thread.
 * The mode decides how the final package is delivered.
 */
public final class LivenessDetector {
    public final DetectorState state;
    public final Handler handler;
    public final LivenessStateCallback callback;
    public final int mode;

    public boolean paused = false;
    public long lastTimeMillis = System.currentTimeMillis();
    public CountDownLatch resumeLatch;

    public SessionResponse startModel = null;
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

    public final void finalizePackage(SessionResponse responseWrapper) {
        FaceSdkManager.getInstance().logger.info("Finalize package with liveness start model");

        DetectorState detectorState = this.state;
        // Finalizing is allowed only once the detector is aborted or finished. Otherwise the call
        // only logs and returns.
        if (!detectorState.aborted && !detectorState.finished) {
           FaceSdkManager.getInstance().logger.info("Cannot finish package until detector is not aborted(" + detectorState.aborted + ") or finished(" + detectorState.finished + ")");
            return;
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new CaptureTask(this, responseWrapper, 2));
        executor.shutdown();
    }



    public final boolean processFrame(DetectionState detectionState, ByteBuffer byteBuffer) {

       final ProcessingStage status = detectionState.faceStatus;
       final ProcessingStage current_status = this.stage;
       final Handler handler = this.handler;

       final LivenessStateCallback callback = this.callback;

        // A change of processing stage is reported alone. The sector is reset to this frame's
        // count, and false tells the caller the frame was not used.
        if (status != current_status) {
            this.stage = status;
            this.targetSector = detectionState.attemptCount;

                 final LivenessProcessListener adapter = (LivenessProcessListener) callback;
                 final app.dispatch.DispatchTask dispatchTask = new app.dispatch.DispatchTask(adapter, byteBuffer, detectionState, 9);

                 handler.post(dispatchTask);
                return false;
        }


        // A changed attempt count posts a sector update. Only an unchanged count posts the
        // detection result, using the first pair's session handle or null.
        if (detectionState.attemptCount != this.targetSector) {
            FaceSdkManager.getInstance().logger.info("Module, set new target sector to: " + this.targetSector);
            this.targetSector = detectionState.attemptCount;

            final LivenessProcessListener _adapter = (LivenessProcessListener) callback;
            final DispatchTask dispatchTask_2 = new DispatchTask(this, 28, _adapter);
            handler.post(dispatchTask_2);
        }
        else {
            final SessionWrapper detectionResult = detectionState.detectionResult;
            OutputResult sessionHandle = null;

            if (detectionResult != null) {
                final Pair[] pair = (Pair[]) detectionResult.target;
                if (pair != null) {
                    if (pair.length > 0) {
                        sessionHandle = (OutputResult) pair[0].value;
                    }
                }
            }

              final DispatchTask dispatchTask = new DispatchTask(this, detectionState, sessionHandle);
              handler.post(dispatchTask);
        }

        return true;
    }

    public final void finalizePackageCore(SessionResponse responseWrapper) {
        final FaceLogger backgroundExecutor = FaceSdkManager.getInstance().logger;
        backgroundExecutor.info("Run finalize package operation");
        final DetectorState detectorState = this.state;

        FaceSdkManager.getInstance().logger.info("core finalize package");

        final boolean coreDisabled = CoreBridge.isCoreMissing();
        String sessionId = null;
        ApiResponse core_dummy_dump;
        if (coreDisabled) {
            core_dummy_dump = null;
        } else {
            long x = System.currentTimeMillis();
                core_dummy_dump = CoreBridge.getCore().process(null, CoreCommand.FinalizePackage, null, null);
                long z = System.currentTimeMillis();
                FaceSdkManager.getInstance().logger.info("Core process time " + (z - x) + " ms");
                // Long core results are cut to 3000 characters in the log.
                FaceSdkManager.getInstance().logger.info(String.format("Result finalize package: %s",
                        core_dummy_dump != null && core_dummy_dump.toString().length() > 3000 ? core_dummy_dump.toString().substring(0, 3000) : core_dummy_dump));
        }

        final LivenessStateCallback __callback = this.callback;
        final Handler _handler = this.handler;
        CallbackDispatcher failureDispatcher;

                    // Every failure path ends in a kind-0 dispatcher posted at the end. The
                    // success paths post their own task and return first.
                    if (core_dummy_dump == null) {
                        FaceSdkManager.getInstance().logger.info("Core response is null, detector failed");
                        Objects.requireNonNull(__callback);
                        failureDispatcher = new CallbackDispatcher(0, __callback);
                    } else if (CoreBridge.getResultCode(core_dummy_dump.code) == 4) {
                            FaceSdkManager.getInstance().logger.info("Core request failed, detector failed");
                            Objects.requireNonNull(__callback);
                            failureDispatcher = new CallbackDispatcher(0, __callback);
                    } else {
                        final DetectionState parsed_core_dump = CoreBridge.parseDetectionState((String) core_dummy_dump.value);
                        if (parsed_core_dump != null)
                        {
                             int success = this.mode;
                             // Modes other than 1 and 3 need face flags and report through the
                             // extended callback. Modes 1 and 3 need the response data bytes.
                             if (success != 1 && success != 3)
                             {
                                if (parsed_core_dump.faceFlags != null)
                                {
                                    final ExtendedStateCallback d1 = (ExtendedStateCallback) __callback;
                                    _handler.post(new LivenessTask(d1, 0, parsed_core_dump));
                                    return;
                                }

                                FaceSdkManager.getInstance().logger.error("base64 image is null, detector failed");
                                Objects.requireNonNull(__callback);
                                failureDispatcher = new CallbackDispatcher(0, __callback);
                             }
                             else
                             {

                                 if (((byte[]) core_dummy_dump.extra) != null)
                                 {

                                    FaceLogger b8 = FaceSdkManager.getInstance().logger;
                                    b8.info("Base64 image is not null");

                                            // On an aborted detector no session id is sent, but
                                            // the data bytes are still delivered.
                                            if (!detectorState.aborted) {
                                                        String[] strArr = parsed_core_dump.faceFlags;
                                                        if (strArr != null) {
                                                            sessionId = strArr[0];
                                                        }
                                            }


                                    final LivenessProcessListener livenessStateCallback = (LivenessProcessListener) __callback;
                                    ColorPair colorPair = new ColorPair(6);
                                    colorPair.clientKey = parsed_core_dump.statusText;
                                    colorPair.image = sessionId;
                                    colorPair.body = (byte[]) core_dummy_dump.extra;

                                    FaceLogger backgroundExecutorC2 = FaceSdkManager.getInstance().logger;
                                    StringBuilder sbA2 = new StringBuilder("Liveness start model is null: ");
                                    sbA2.append(responseWrapper == null);
                                    backgroundExecutorC2.info(sbA2.toString());

                                    app.dispatch.DispatchTask dispatchTask = new app.dispatch.DispatchTask(livenessStateCallback, colorPair, responseWrapper, 8);
                                    _handler.post(dispatchTask);
                                    return;
                                 }

                                 final FaceLogger b11 = FaceSdkManager.getInstance().logger;
                                 StringBuilder sb2 = new StringBuilder("base64 image is null: ");
                                 sb2.append(parsed_core_dump.faceFlags == null);
                                 sb2.append(" request body is null, detector failed");
                                 String message = sb2.toString();
                                 b11.error(message);

                                 Objects.requireNonNull(__callback);
                                 failureDispatcher = new CallbackDispatcher(0, __callback);
                             }

                          }
                          else
                          {
                            FaceSdkManager.getInstance().logger.error("Cannot parse core response, detector failed");
                            Objects.requireNonNull(__callback);
                            failureDispatcher = new CallbackDispatcher(0, __callback);
                          }

                        }

        _handler.post(failureDispatcher);
    }

    public final void pause() {
        FaceSdkManager.getInstance().logger.info("Pause face detection module");

        FaceLogger backgroundExecutor = FaceSdkManager.getInstance().logger;
        long currentTimeMillis = System.currentTimeMillis();

        backgroundExecutor.info("Core sleep time " + (currentTimeMillis - this.lastTimeMillis) + " ms");
        this.lastTimeMillis = System.currentTimeMillis();

        // Only sets the flag; the elapsed time since the last resume is logged as sleep time.
        this.paused = true;
    }

    public final void resume() {
        FaceSdkManager.getInstance().logger.info("Resume face detection module");

        FaceLogger b = FaceSdkManager.getInstance().logger;
        b.info("Public resume face detector module");

        long currentTimeMillis = System.currentTimeMillis();
        b.info("Performance: Full process time " + (currentTimeMillis - this.lastTimeMillis) + " ms");

        this.lastTimeMillis = System.currentTimeMillis();
        this.paused = false;

        // Releases any thread waiting on the latch to resume.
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

        DetectorState d_detectorState = this.state;
        // Finalizing runs on a new single-thread executor with the stored start model. Repeat
        // calls after the abort only log.
        if (!d_detectorState.aborted) {
            ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
            singleThreadExecutor.execute(new CaptureTask(this, this.startModel, 0));
            singleThreadExecutor.shutdown();
        } else {
            FaceSdkManager.getInstance().logger.info("Detector already aborted, skip operation");
        }
    }
}
