/*
 * Runs one of three detector steps, chosen by taskType. Type 0 aborts a session: it waits while
 * the detector is paused, pauses it, and sends an abortSession request to the core through
 * CoreBridge. It then stores the reply in the detector state and posts a follow-up to the
 * detector's handler. Type 1 hands the params to the capture activity's abortOperation, and any
 * other type finalizes the package core. Type 0 posts either an abort callback or a type 1 task,
 * so the follow-up runs on the handler's thread.
 */
package app.liveness;

import common.ApiResponse;
import app.response.SessionResponse;

import android.os.Handler;

import com.ralnevio.facesdk.LivenessCaptureActivity;

import app.face.FaceSdkManager;
import app.detector.DetectorState;

import java.util.concurrent.CountDownLatch;

public final class CaptureTask implements Runnable {
    public final LivenessDetector detector;
    public final SessionResponse params;
    public final int taskType;

    public CaptureTask(LivenessDetector detector, SessionResponse params, int taskType) {
        this.taskType = taskType;
        this.detector = detector;
        this.params = params;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0:
                // While paused, this thread blocks until resumeLatch reaches zero; an interrupt is
                // only logged and the abort goes on.
                if (detector.paused) {
                    detector.resumeLatch = new CountDownLatch(1);
                    try {
                        FaceSdkManager.getInstance().logger.info("Waiting when frame detection complete...");
                        detector.resumeLatch.await();
                    } catch (InterruptedException e) {
                        FaceSdkManager.getInstance().logger.warn(e);
                    }
                }

                FaceSdkManager.getInstance().logger.info("Set detector on pause before abort operation");

                detector.pause();

                FaceSdkManager.getInstance().logger.info("Run abourt operation");
                DetectorState state = detector.state;
                FaceSdkManager.getInstance().logger.info("abort session");

                ApiResponse response = null;
                // When the core is missing, response stays null and nothing after setResult is
                // posted.
                if (!CoreBridge.isCoreMissing()) {
                    FaceSdkManager.getInstance().logger.info("params: {\"abortSession\": true}");

                    long startTime = System.currentTimeMillis();
                    response = CoreBridge.getCore().process(null, CoreCommand.Process, null, "{\"abortSession\": true}");

                    long time = System.currentTimeMillis() - startTime;
                    FaceSdkManager.getInstance().logger.info("Core process time " + time + " ms");
                    // Replies longer than 3000 characters are cut to their first 3000 in the log.
                    FaceSdkManager.getInstance().logger.info(String.format("Result abort session: %s", response != null && response.toString().length() > 3000 ? response.toString().substring(0, 3000) : response));
                }

                state.setResult(response);
                if (response != null) {
                    DetectionState detectionState = CoreBridge.parseDetectionState((String) response.value);
                    Handler handler = detector.handler;
                    LivenessStateCallback callback = detector.callback;
                    // A null parse means the abort callback fires; a parsed state posts the type 1
                    // step, but only for a LivenessProcessListener callback, and otherwise nothing
                    // is posted.
                    if (detectionState == null) {
                        handler.post(new CallbackDispatcher(0, callback));
                    } else if (callback instanceof LivenessProcessListener) {
                        FaceSdkManager.getInstance().logger.info("Abort, Liveness start model is null: " + (params == null));
                        handler.post(new CaptureTask(detector, params, 1));
                    }
                }
                break;
            case 1:
                ((LivenessCaptureActivity) detector.callback).abortOperation(params);
                break;
            default:
                detector.finalizePackageCore(params);
                break;
        }
    }
}
