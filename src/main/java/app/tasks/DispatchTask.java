/*
 * A Runnable that packs many small jobs behind one class: an integer kind picks a branch in run,
 * and two untyped fields carry the receiver and argument that the branch casts to the types it
 * needs. The branches complete capture futures and callbacks, tear down workers and closers, check
 * print job state, and move image-capture results from a capture owner to its processor's
 * executor. Other branches post liveness and face results back to the client and apply detection
 * states to the face capture screen. Some branches build further instances of this class (kinds
 * 19, 20 and 22) and hand them to another executor or handler, so one result can pass through
 * several threads. Any throwable from a branch is rethrown unchanged.
 */
package app.tasks;

import adapter.Completer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.RectF;
import android.opengl.Matrix;
import android.os.Handler;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import ui.animation.AnimationEndListener;
import ui.animation.FloatValueUpdateListener;
import ui.animation.ShaderRenderer;

import apps.AppHandle;

import app.facesdk.bridge.ResponseJson;
import app.facesdk.bridge.ClientNotifier;

import camera.Closer;
import camera.Config;
import camera.Dispatcher;
import camera.Event;
import camera.ImageInfo;
import camera.ManagedExecutor;
import camera.Request;
import camera.Resource;
import camera.WorkerHolder;

import capture.Capture;
import capture.Completion;
import capture.Owner;
import capture.Processor;
import capture.Session;

import channel.Sink;

import checks.Preconditions;

import collections.LinkedEntry;
import collections.LinkedEntryMap;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;
import com.ralnevio.facesdk.FaceCaptureActivity;
import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.animation.AnimationSurfaceView;
import com.ralnevio.facesdk.view.FaceAreaView;

import completion.ResultCallback;


import app.detector.DetectorState;

import dispatch.DispatchAction;

import disposables.Disposable;

import types.CaptureEvent;
import events.CaptureType;

import app.face.AnimatorCallback;
import app.face.BaseCameraActivity;
import app.face.FaceSdkManager;
import app.face.ScreenUpdater;

import app.face.ui.FaceOvalFitListener;
import app.face.ui.ProgressRingView;

import futures.ResultFuture;

import imaging.CaptureOutput;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.liveness.LivenessProcessListener;
import app.liveness.CallbackDispatcher;
import app.liveness.CoreBridge;
import app.liveness.CoreCommand;
import app.liveness.DetectionState;
import app.liveness.FeedbackMessage;
import app.liveness.LivenessDetector;
import app.liveness.LivenessStateCallback;
import app.liveness.ProcessingStage;

import messaging.IntentHandler;
import messaging.Supplier;

import observe.ObservableMediator;

import org.json.JSONException;
import org.json.JSONObject;

import output.OutputResult;

import printing.PrintJobHolder;

import registry.Registry;

import results.ContentValuesBuilder;

import capture.CaptureResult2;
import channels.EventSender;
import events.ClientNotification;

import common.ApiResponse;
import common.FileUtils;
import common.ResultJsonConverter;
import shared.ThreadChecker;

import transition.FitAnimationListener;

public final class DispatchTask implements Runnable {

    /**
     * The object the branch acts on, such as a ResultFuture for kind 0 or a LivenessDetector for
     * the default branch. Its type depends on kind, and a mismatch fails with ClassCastException
     * at the cast in run.
     */
    public final Object receiver;
    /**
     * The second input of the branch, such as a callback, latch or data value. Some branches
     * accept null here: kind 6 then skips the second closer, and kind 25 then sends null.
     */
    public final Object argument;
    /**
     * Selects the switch branch in run. Values 0 to 28 have their own cases. Every other value
     * goes to the default branch, including 29, which the three-argument detector constructor
     * sets.
     */
    public final int kind;

    // Task that applies a detection state to the capture screen.
    public DispatchTask(LivenessDetector detector, DetectionState state, OutputResult ignored) {
        // Kind 29 has no case of its own, so this task always reaches the default branch; the
        // OutputResult parameter is not stored.
        this.kind = 29;
        this.receiver = detector;
        this.argument = state;
    }

    @Override
    public final void run() {
        try {
            // Every case ends in a return or a throw, so no case falls through into the next one.
            switch (this.kind) {
                case 0: {
                    // Blocks the running thread on resultFuture.get() until the future settles. A
                    // CaptureOutput result goes to succeed, while interruption or an exception
                    // inside the future goes to fail; anything else, such as a bad cast of the
                    // result, escapes to the outer catch.
                    ResultFuture resultFuture = (ResultFuture) this.receiver;
                    CompletionCallback completionCallback = (CompletionCallback) this.argument;
                    try {
                        CompletionNotifier.succeed((CaptureOutput) resultFuture.get(), completionCallback);
                        return;
                    } catch (InterruptedException e) {
                        CompletionNotifier.fail(e, completionCallback);
                        return;
                    } catch (ExecutionException e) {
                        CompletionNotifier.fail(e, completionCallback);
                        return;
                    }
                }

                case 1: {
                    String appName = (String) this.receiver;
                    ResultCallback resultCallback = (ResultCallback) this.argument;
                    try {
                        // Any exception from the lookup by appName skips deletion and is reported
                        // through onFailure.
                        AppHandle app = AppHandle.getInstance(appName);
                        try {
                            // An IllegalStateException from delete is swallowed, so the callback
                            // still reports success in that case.
                            app.delete();
                        } catch (IllegalStateException e) {
                        }
                        resultCallback.onSuccess(null);
                    } catch (Exception e) {
                        resultCallback.onFailure(e);
                    }
                    return;
                }

                case 2: {
                    ResultCallback resultCallback = (ResultCallback) this.argument;
                    Registry registry = (Registry) this.receiver;
                    // getClass serves only as a null check here. Because it runs before the try, a
                    // null registry throws to the outer catch and the callback is never told.
                    registry.getClass();
                    try {
                        HashMap entries = registry.entries;
                        // Every entry is disposed before the map is cleared. If one dispose
                        // throws, the map stays uncleared, later entries stay undisposed, and the
                        // failure goes to the callback.
                        for (Disposable disposable : (Collection<Disposable>) entries.values()) {
                            disposable.dispose();
                        }
                        entries.clear();
                        resultCallback.onSuccess(null);
                    } catch (Exception e) {
                        resultCallback.onFailure(e);
                    }
                    return;
                }

                case 3: {
                    Sink sink = (Sink) this.receiver;
                    sink.submit((ArrayList) this.argument);
                    return;
                }

                case 4: {
                    Config config = (Config) this.receiver;
                    // getClass acts as a null check on config before the listener receives it.
                    config.getClass();
                    ((androidx.camera.core.impl.OnImageAvailableListener) this.argument).onImageAvailable(config);
                    return;
                }

                case 5: {
                    WorkerHolder workerHolder = (WorkerHolder) this.receiver;
                    Completer completer = (Completer) this.argument;
                    // Teardown happens only when a worker thread exists. The completer reports
                    // success either way, so a caller waiting on it is released even if nothing
                    // was started.
                    if (workerHolder.thread != null) {
                        Executor executor = workerHolder.executor;
                        if (executor instanceof ManagedExecutor) {
                            ManagedExecutor managedExecutor = (ManagedExecutor) executor;
                            // The isShutdown check and the shutdown run under the executor's lock,
                            // so concurrent runs of this branch can't both pass the check and shut
                            // the pool down twice.
                            synchronized (managedExecutor.lock) {
                                if (!managedExecutor.pool.isShutdown()) {
                                    managedExecutor.pool.shutdown();
                                }
                            }
                        }
                        // quit is called whatever the executor type; only a ManagedExecutor also
                        // has its pool shut down first.
                        workerHolder.thread.quit();
                    }
                    completer.onSuccess(null);
                    return;
                }

                case 6: {
                    Closer closer = (Closer) this.receiver;
                    Closer secondCloser = (Closer) this.argument;
                    // The first closer is required and closed first; the second is optional. If
                    // the first close throws, the second is not closed.
                    closer.close();
                    if (secondCloser != null) {
                        secondCloser.close();
                        return;
                    }
                    return;
                }

                case 7: {
                    Request request = (Request) this.receiver;
                    request.getClass();
                    ((androidx.camera.core.impl.OnImageAvailableListener) this.argument).onImageAvailable(request);
                    return;
                }

                // Forwards the event to the dispatcher on whichever thread runs this task.
                case 8:
                    ((Dispatcher) this.receiver).dispatch((Event) this.argument);
                    return;

                case 9:
                    // Passes the intent and the latch straight on, without changes.
                    FlutterFirebaseMessagingBackgroundService.i.N((Intent) this.receiver, (CountDownLatch) this.argument);
                    return;

                case 10: {
                    PrintJobHolder printJobHolder = (PrintJobHolder) this.receiver;
                    PrintJob printJob = printJobHolder.job;
                    // A holder with no job counts as failed, so the failure report below is sent
                    // with its message.
                    int state = printJob == null ? PrintJobInfo.STATE_FAILED : printJob.getInfo().getState();
                    // polling is a one-element flag array. Element 0 is cleared only when the job
                    // reaches completed, canceled or failed; any other state leaves it unchanged
                    // and reports nothing.
                    boolean[] polling = (boolean[]) this.argument;
                    CameraCompatBaseImpl session = printJobHolder.session;
                    if (state == PrintJobInfo.STATE_COMPLETED) {
                        // Completed reports success with no message, canceled reports failure with
                        // no message, and failed reports failure with a fixed text.
                        session.onCompleted(printJobHolder, true, null);
                        polling[0] = false;
                        return;
                    } else if (state == PrintJobInfo.STATE_CANCELED) {
                        session.onCompleted(printJobHolder, false, null);
                        polling[0] = false;
                        return;
                    } else if (state == PrintJobInfo.STATE_FAILED) {
                        session.onCompleted(printJobHolder, false, "Unable to print");
                        polling[0] = false;
                        return;
                    } else {
                        return;
                    }
                }

                case 11: {
                    PrintJobHolder printJobHolder = (PrintJobHolder) this.receiver;
                    PrintJob printJob = printJobHolder.job;
                    // Reports the exception's message together with the job's current completion
                    // state; a missing job counts as not completed.
                    boolean completed = printJob != null && printJob.isCompleted();
                    String message = ((Exception) this.argument).getMessage();
                    printJobHolder.session.onCompleted(printJobHolder, completed, message);
                    return;
                }

                case 12: {
                    Intent intent = (Intent) this.argument;
                    IntentHandler intentHandler = (IntentHandler) this.receiver;
                    // getClass acts as a null check before the intent is handled.
                    intentHandler.getClass();
                    intentHandler.handle(intent);
                    return;
                }

                case 13: {
                    ResultCallback resultCallback = (ResultCallback) this.argument;
                    Supplier supplier = (Supplier) this.receiver;
                    try {
                        // Any exception from supplier.get() goes to onFailure. An Exception thrown
                        // by onSuccess itself is also caught there, so the callback can hear both
                        // success and failure.
                        resultCallback.onSuccess(supplier.get());
                        return;
                    } catch (Exception e) {
                        resultCallback.onFailure(e);
                        return;
                    }
                }

                case 14: {
                    Resource resource = (Resource) this.argument;
                    Capture capture = ((Owner) this.receiver).capture;
                    // The capture-owner branches (kinds 14 to 17) start with the thread check and
                    // then the abort check. Kinds 14, 15 and 17 then require the capture request
                    // future to be done and finish the capture before handing off.
                    ThreadChecker.check();
                    // The resource is closed here on abort because it is not passed on to the
                    // processor.
                    if (capture.aborted) {
                        resource.close();
                        return;
                    }
                    // Fails when the capture request future is not done yet, that is, when the
                    // final result arrives before the capture step has completed.
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", capture.captureRequest.future.isDone());
                    capture.finish();
                    Processor processor = capture.processor;
                    // Completion mode 0 carries the resource to the processor's executor; kind 16
                    // uses mode 1 for a bitmap.
                    processor.executor.execute(new Completion(processor, resource, 0));
                    return;
                }

                case 15: {
                    OutputResult outputResult = (OutputResult) this.argument;
                    Capture capture = ((Owner) this.receiver).capture;
                    ThreadChecker.check();
                    // Unlike kind 14, nothing is released on abort; the OutputResult is simply
                    // dropped.
                    if (capture.aborted) {
                        return;
                    }
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", capture.captureRequest.future.isDone());
                    capture.finish();
                    Processor processor = capture.processor;
                    // Kind 20 later runs on the processor's executor and reports the saved file's
                    // absolute path.
                    processor.executor.execute(new DispatchTask(processor, 20, outputResult));
                    return;
                }

                case 16: {
                    Bitmap bitmap = (Bitmap) this.argument;
                    Capture capture = ((Owner) this.receiver).capture;
                    ThreadChecker.check();
                    // This branch checks only the thread and the abort flag. It neither checks the
                    // capture request future nor finishes the capture before passing the bitmap
                    // on.
                    if (capture.aborted) {
                        return;
                    }
                    Processor processor = capture.processor;
                    processor.executor.execute(new Completion(processor, bitmap, 1));
                    return;
                }

                case 17: {
                    ImageInfo imageInfo = (ImageInfo) this.argument;
                    Capture capture = ((Owner) this.receiver).capture;
                    ThreadChecker.check();
                    if (capture.aborted) {
                        return;
                    }
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", capture.captureRequest.future.isDone());
                    capture.finish();
                    ThreadChecker.check();
                    Processor processor = capture.processor;
                    // Kind 19 passes this ImageInfo to CompletionNotifier.fail on the processor's
                    // executor.
                    processor.executor.execute(new DispatchTask(processor, 19, imageInfo));
                    return;
                }

                // Removes the capture from the session's pending collection; nothing else is
                // notified.
                case 18:
                    ((Session) this.receiver).pending.remove((Capture) this.argument);
                    return;

                case 19: {
                    CameraCompatBaseImpl callbacks = ((Processor) this.receiver).callbacks;
                    // A processor without callbacks throws IllegalStateException, which the outer
                    // catch rethrows on the executor's thread.
                    if (callbacks == null) {
                        throw new IllegalStateException("One and only one callback is allowed.");
                    }
                    // callbacks.params is used as the CompletionCallback; kind 20 reads the same
                    // field.
                    CompletionNotifier.fail((ImageInfo) this.argument, (CompletionCallback) callbacks.params);
                    return;
                }

                case 20: {
                    CameraCompatBaseImpl callbacks = ((Processor) this.receiver).callbacks;
                    // Both values must be non-null. The OutputResult is otherwise unused: the
                    // reported path comes from the File held in callbacks.target.
                    Objects.requireNonNull(callbacks);
                    Objects.requireNonNull((OutputResult) this.argument);
                    CompletionNotifier.succeedWithPath(((File) callbacks.target).getAbsolutePath(), (CompletionCallback) callbacks.params);
                    return;
                }

                case 21: {
                    BaseCameraActivity faceCaptureActivity = (FaceCaptureActivity) this.receiver;
                    faceCaptureActivity.getClass();
                    // The argument is decoded as Base64 without padding or line wraps. Malformed
                    // input makes decode throw IllegalArgumentException, and bytes that are not an
                    // image make decodeByteArray return null, so the result can carry a null
                    // bitmap.
                    byte[] decoded = Base64.decode((String) this.argument, Base64.NO_PADDING | Base64.NO_WRAP);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                    CaptureResult2 captureResult = new CaptureResult2(CaptureType.LIVE, 21, bitmap);
                    // Decoding runs on the thread that runs this task. The notification is posted
                    // to the activity's mainHandler as kind 22, so notifying the client and
                    // finishing happen on that handler's thread.
                    faceCaptureActivity.mainHandler.post(new DispatchTask(faceCaptureActivity, 22, captureResult));
                    return;
                }

                case 22: {
                    BaseCameraActivity faceCaptureActivity = (FaceCaptureActivity) this.receiver;
                    faceCaptureActivity.getClass();
                    FaceSdkManager.getInstance().logger.log("Notify client with face results");
                    // The face result becomes the payload of an outer CaptureResult2, which is
                    // what notifyClientAndFinish receives.
                    CaptureResult2 notification = new CaptureResult2(24, false);
                    notification.payload = (CaptureResult2) this.argument;
                    faceCaptureActivity.notifyClientAndFinish(notification);
                    return;
                }

                case 23: {
                    BaseCameraActivity livenessCaptureActivity = (LivenessCaptureActivity) this.receiver;
                    livenessCaptureActivity.getClass();
                    // The whole video file is read into memory before the detector state is
                    // checked, so the read happens even when the state check below then returns.
                    byte[] videoBytes = FileUtils.readBytes((File) this.argument);
                    LivenessDetector livenessDetector = livenessCaptureActivity.sessionController;
                    livenessDetector.getClass();
                    FaceSdkManager.getInstance().logger.log("Run finalize package operation");
                    DetectorState detectorStatus = livenessDetector.state;
                    // Data is added only after the detector is aborted or finished. While it is
                    // still running, the branch logs and returns without any callback.
                    if (!detectorStatus.aborted && !detectorStatus.finished) {
                        FaceSdkManager.getInstance().logger.log("Cannot add data to package until detector is not aborted or finished");
                        return;
                    }
                    FaceSdkManager.getInstance().logger.log("core add data to package");
                    ApiResponse coreResponse;
                    // With no core present, coreResponse stays null and the failure path below
                    // runs.
                    if (CoreBridge.isCoreMissing()) {
                        coreResponse = null;
                    } else {
                        JSONObject params = new JSONObject();
                        try {
                            params.put("dataName", "processingVideo");
                            params.put("sizeBytes", videoBytes.length);
                        } catch (JSONException e) {
                            FaceSdkManager.getInstance().logger.error(e);
                        }
                        long startMillis = System.currentTimeMillis();
                        coreResponse = CoreBridge.getCore().process(null, CoreCommand.AddDataToPackage, videoBytes, params.toString());
                        long endMillis = System.currentTimeMillis();
                        FaceSdkManager.getInstance().logger.log("Core process time " + (endMillis - startMillis) + " ms");
                        // Long responses are cut for the log. A 5000-character response logs only
                        // its first 3000 characters, while shorter responses and null are logged
                        // whole.
                        FaceSdkManager.getInstance().logger
                                .log(String.format("Result add data to package: %s",
                                coreResponse != null && coreResponse.toString().length() > 3000 ? coreResponse.toString().substring(0, 3000)
                                : coreResponse));
                    }
                    Handler handler = livenessDetector.handler;
                    LivenessStateCallback livenessStateCallback = livenessDetector.callback;
                    // Two outcomes count as failure: no response at all, and a result code of 4
                    // from getResultCode. Both post CallbackDispatcher mode 0 to the detector's
                    // handler, and requireNonNull makes a missing callback throw here instead of
                    // on the handler thread.
                    if (coreResponse == null) {
                        FaceSdkManager.getInstance().logger.log("Core response is null, detector failed");
                        Objects.requireNonNull(livenessStateCallback);
                        handler.post(new CallbackDispatcher(0, livenessStateCallback));
                        return;
                    } else if (CoreBridge.getResultCode(coreResponse.code) != 4) {
                        // Any other result code goes on to finalize the package with the
                        // detector's startModel.
                        livenessDetector.finalizePackageCore(livenessDetector.startModel);
                        return;
                    } else {
                        FaceSdkManager.getInstance().logger.log("Core request failed, detector failed");
                        Objects.requireNonNull(livenessStateCallback);
                        handler.post(new CallbackDispatcher(0, livenessStateCallback));
                        return;
                    }
                }

                case 24: {
                    LivenessCaptureActivity livenessCaptureActivity = (LivenessCaptureActivity) this.receiver;
                    // Teardown runs before the completion values reach the SDK manager, and finish
                    // runs last.
                    livenessCaptureActivity.onTeardown();
                    FaceSdkManager.getInstance().notifyCompletion((ContentValuesBuilder) this.argument);
                    livenessCaptureActivity.finish();
                    return;
                }

                case 25: {
                    ClientNotifier responseBridge = (ClientNotifier) this.receiver;
                    EventSender responder = responseBridge.listener;
                    JSONObject json = new JSONObject();
                    ClientNotification captureResult = (ClientNotification) this.argument;
                    // A null notification sends null to the event sender, not an empty JSON
                    // object.
                    if (captureResult != null) {
                        try {
                            Object status = (CaptureEvent) captureResult.event;
                            // A null event leaves status null, and JSONObject.put with a null
                            // value removes the key, so the sent JSON then has no status field.
                            if (status != null) {
                                status = status.toString();
                            }
                            json.put("status", status);
                            // A missing response is written as JSONObject.NULL, so the response
                            // key stays present with a JSON null, unlike status.
                            json.put("response", captureResult.response == null ? JSONObject.NULL : ResultJsonConverter.contentToJson((ContentValuesBuilder) captureResult.response));
                        } catch (JSONException e) {
                            // After a JSONException the partly filled object is still sent.
                            Log.e("FaceSDKWrapper", e.toString());
                        }
                    } else {
                        json = null;
                    }
                    responder.send(json != null ? json.toString() : null);
                    return;
                }

                case 26: {
                    ObservableMediator mediator = (ObservableMediator) this.receiver;
                    // Each run builds a new ScreenUpdater around a Forwarder for the mediator, so
                    // this observer is never the same object as one stored by an earlier run.
                    ScreenUpdater screenUpdater = new ScreenUpdater(1, new Forwarder(5, mediator));
                    mediator.getClass();
                    androidx.lifecycle.MutableLiveData source = (androidx.lifecycle.MutableLiveData) this.argument;
                    // A null source is rejected before the map is touched.
                    if (source == null) {
                        throw new NullPointerException("source cannot be null");
                    }
                    androidx.lifecycle.Source observerWrapper = new androidx.lifecycle.Source(source, screenUpdater);
                    // Adds the source only if it is not registered yet
                    LinkedEntryMap sources = mediator.sources;
                    LinkedEntry existingEntry = sources.getEntry(source);
                    Object existingValue;
                    if (existingEntry != null) {
                        existingValue = existingEntry.value;
                    } else {
                        // A new entry is appended at the end of the doubly linked map. If the map
                        // is empty (end is null), the entry becomes both start and end; otherwise
                        // it is linked after the old end. size grows by one in both cases.
                        LinkedEntry newEntry = new LinkedEntry(source, observerWrapper);
                        sources.size++;
                        LinkedEntry end = sources.end;
                        if (end == null) {
                            sources.start = newEntry;
                            sources.end = newEntry;
                        } else {
                            end.next = newEntry;
                            newEntry.previous = end;
                            sources.end = newEntry;
                        }
                        existingValue = null;
                    }
                    androidx.lifecycle.Source existingWrapper = (androidx.lifecycle.Source) existingValue;
                    // A source already registered with a different observer is rejected. Since
                    // every run creates a fresh ScreenUpdater, running this branch again for the
                    // same source throws.
                    if (existingWrapper != null && existingWrapper.observer != screenUpdater) {
                        throw new IllegalArgumentException("This source was already added with the different observer");
                    } else if (existingWrapper != null || mediator.activeCount <= 0) {
                        return;
                    } else {
                        source.observeForever(observerWrapper);
                        return;
                    }
                }

                case 27: {
                    DispatchAction dispatchAction = (DispatchAction) this.receiver;
                    CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                    try {
                        // countDown is in finally, so a thread waiting on the latch is released
                        // even when the action throws; the exception still reaches the outer
                        // catch.
                        dispatchAction.run();
                        return;
                    } finally {
                        countDownLatch.countDown();
                    }
                }

                case 28: {
                    LivenessProcessListener activityHolder = (LivenessProcessListener) this.argument;
                    // The new sector comes from the detector. The argument is the listener, and it
                    // must be a LivenessCaptureActivity for the cast below to succeed.
                    int targetSector = ((LivenessDetector) this.receiver).targetSector;
                    LivenessCaptureActivity livenessCaptureActivity = (LivenessCaptureActivity) activityHolder;
                    // The oval is hidden and the arrow view animated out before the new sector is
                    // applied.
                    livenessCaptureActivity.viewHolder.faceArea.hideOval();
                    livenessCaptureActivity.viewHolder.animationView.animateOut();
                    FaceSdkManager.getInstance().logger.log("Target sectore changed from " + livenessCaptureActivity.targetSector + " to " + targetSector);
                    livenessCaptureActivity.targetSector = targetSector;
                    livenessCaptureActivity.viewHolder.faceArea.setTargetSector(targetSector);
                    // Clearing lastFeedbackMessage makes the default branch treat the next
                    // feedback message as changed. Its status event, such as TURN_HEAD, then fires
                    // again even when the message repeats.
                    livenessCaptureActivity.lastFeedbackMessage = null;
                    // The client receives SECTOR_CHANGED together with the activity's last result.
                    LivenessCaptureActivity.notifyClient(CaptureEvent.SECTOR_CHANGED, livenessCaptureActivity.lastResult);
                    return;
                }

                default: {
                    // Applies a detection state to the capture screen
                    LivenessDetector livenessDetector = (LivenessDetector) this.receiver;
                    // getClass acts as a null check on the detector.
                    livenessDetector.getClass();
                    DetectionState detectionState = (DetectionState) this.argument;
                    FeedbackMessage feedbackMessage = detectionState.feedbackMessage;
                    float progress = detectionState.progress;
                    int currentSector = detectionState.currentSector;
                    RectF faceBounds = detectionState.faceBounds;
                    ProcessingStage processingStage = detectionState.stage;
                    // The detector's callback must be a BaseCameraActivity, because all screen
                    // updates below go through it.
                    BaseCameraActivity cameraActivity = (BaseCameraActivity) livenessDetector.callback;
                    // While a fit animation runs, feedback is ignored entirely: the hint text and
                    // lastFeedbackMessage stay unchanged. Progress and the current sector below
                    // are still updated on every state.
                    if (!cameraActivity.fitAnimationRunning) {
                        String message = "";
                        // A null message skips all view work, but the code after this block still
                        // sets lastFeedbackMessage to null and the hint to an empty string.
                        if (feedbackMessage != null) {
                            FeedbackMessage previousMessage = cameraActivity.lastFeedbackMessage;
                            // Moving away from the low-brightness message hides its icon.
                            if (previousMessage != feedbackMessage && previousMessage == FeedbackMessage.eFL_Message_lowBrightness) {
                                cameraActivity.viewHolder.faceArea.hideIcon();
                            }
                            previousMessage = cameraActivity.lastFeedbackMessage;
                            // Moving away from any of the five guidance messages raises PROGRESS.
                            // This happens before the new message raises its own status below, so
                            // a switch between two of them raises both.
                            if (previousMessage != feedbackMessage && (previousMessage == FeedbackMessage.eFL_Message_FitFaceIntoOval
                                    || previousMessage == FeedbackMessage.eFL_Message_FollowTheArrow
                                    || previousMessage == FeedbackMessage.eFL_Message_MoveAway || previousMessage == FeedbackMessage.eFL_Message_MoveCloser
                                    || previousMessage == FeedbackMessage.eFL_Message_lowBrightness)) {
                                cameraActivity.onSessionStatus(CaptureEvent.PROGRESS);
                            }
                            Context applicationContext;
                            ResponseJson localizationConfig;
                            int sector;
                            boolean tilted;
                            // Ordinals 1 to 8 each pick the hint text from a localized string
                            // resource. The arrow animation gets its sector and tilt here: ordinal
                            // 2 uses the state's current sector with tilt, ordinal 7 uses the
                            // activity's target sector without tilt, and all others use sector 0.
                            // Other ordinals leave the hint empty.
                            switch (feedbackMessage.ordinal()) {
                                case 1: {
                                    FaceSdkManager manager = FaceSdkManager.getInstance();
                                    applicationContext = cameraActivity.getApplicationContext();
                                    localizationConfig = cameraActivity.localization;
                                    manager.getClass();
                                    message = FaceSdkManager.getLocalizedString(applicationContext, localizationConfig, 2131689546);
                                    sector = 0;
                                    tilted = false;
                                    break;
                                }
                                case 2: {
                                    FaceSdkManager manager = FaceSdkManager.getInstance();
                                    applicationContext = cameraActivity.getApplicationContext();
                                    localizationConfig = cameraActivity.localization;
                                    manager.getClass();
                                    message = FaceSdkManager.getLocalizedString(applicationContext, localizationConfig, 2131689547);
                                    sector = currentSector;
                                    tilted = true;
                                    break;
                                }
                                case 3: {
                                    // Status events fire only when the message changes, so a run
                                    // of identical states raises MOVE_CLOSER once.
                                    if (cameraActivity.lastFeedbackMessage != feedbackMessage) {
                                        cameraActivity.onSessionStatus(CaptureEvent.MOVE_CLOSER);
                                    }
                                    FaceSdkManager manager = FaceSdkManager.getInstance();
                                    applicationContext = cameraActivity.getApplicationContext();
                                    localizationConfig = cameraActivity.localization;
                                    manager.getClass();
                                    message = FaceSdkManager.getLocalizedString(applicationContext, localizationConfig, 2131689549);
                                    sector = 0;
                                    tilted = false;
                                    break;
                                }
                                case 4: {
                                    if (cameraActivity.lastFeedbackMessage != feedbackMessage) {
                                        cameraActivity.onSessionStatus(CaptureEvent.MOVE_AWAY);
                                    }
                                    FaceSdkManager manager = FaceSdkManager.getInstance();
                                    applicationContext = cameraActivity.getApplicationContext();
                                    localizationConfig = cameraActivity.localization;
                                    manager.getClass();
                                    message = FaceSdkManager.getLocalizedString(applicationContext, localizationConfig, 2131689548);
                                    sector = 0;
                                    tilted = false;
                                    break;
                                }
                                case 5: {
                                    FaceSdkManager manager = FaceSdkManager.getInstance();
                                    applicationContext = cameraActivity.getApplicationContext();
                                    localizationConfig = cameraActivity.localization;
                                    manager.getClass();
                                    message = FaceSdkManager.getLocalizedString(applicationContext, localizationConfig, 2131689550);
                                    sector = 0;
                                    tilted = false;
                                    break;
                                }
                                case 6: {
                                    FaceSdkManager manager = FaceSdkManager.getInstance();
                                    applicationContext = cameraActivity.getApplicationContext();
                                    localizationConfig = cameraActivity.localization;
                                    manager.getClass();
                                    message = FaceSdkManager.getLocalizedString(applicationContext, localizationConfig, 2131689540);
                                    sector = 0;
                                    tilted = false;
                                    break;
                                }
                                case 7: {
                                    if (cameraActivity.lastFeedbackMessage != feedbackMessage) {
                                        cameraActivity.onSessionStatus(CaptureEvent.TURN_HEAD);
                                    }
                                    FaceSdkManager manager = FaceSdkManager.getInstance();
                                    applicationContext = cameraActivity.getApplicationContext();
                                    localizationConfig = cameraActivity.localization;
                                    manager.getClass();
                                    message = FaceSdkManager.getLocalizedString(applicationContext, localizationConfig, 2131689551);
                                    sector = cameraActivity.targetSector;
                                    tilted = false;
                                    break;
                                }
                                case 8: {
                                    FaceSdkManager manager = FaceSdkManager.getInstance();
                                    applicationContext = cameraActivity.getApplicationContext();
                                    localizationConfig = cameraActivity.localization;
                                    manager.getClass();
                                    message = FaceSdkManager.getLocalizedString(applicationContext, localizationConfig, 2131689545);
                                    sector = 0;
                                    tilted = false;
                                    break;
                                }
                                default:
                                    sector = 0;
                                    tilted = false;
                                    break;
                            }
                            int ordinal = feedbackMessage.ordinal();
                            // Breaking out of fitAnimation runs the oval fit animation below;
                            // breaking out of updateViews skips all further view work.
                            updateViews: {
                                fitAnimation: {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            // Ordinals 3 and 4 animate the oval fit only in the
                                            // normal processing stage.
                                            if (ordinal == 3 || ordinal == 4) {
                                                if (processingStage == ProcessingStage.eFL_ProcessingStage_Normal) {
                                                    break fitAnimation;
                                                }
                                                break updateViews;
                                            }
                                            if (ordinal != 7) {
                                                if (ordinal != 8) {
                                                    // Every remaining ordinal (0, 5, 6 or above 8) sets
                                                    // the hold-still state and then hides the oval and
                                                    // animates the arrow view out.
                                                    if (feedbackMessage == FeedbackMessage.eFL_Message_HoldStill) {
                                                        FaceAreaView faceAreaView = cameraActivity.viewHolder.faceArea;
                                                        faceAreaView.setFaceHoldStill(true);
                                                        faceAreaView.borderView.startSpinner();
                                                    } else {
                                                        FaceAreaView faceAreaView = cameraActivity.viewHolder.faceArea;
                                                        faceAreaView.setFaceHoldStill(false);
                                                        ProgressRingView ringView = faceAreaView.borderView;
                                                        // The ring animation is cleared only if it was
                                                        // started. The flag is reset first, so later states
                                                        // don't clear it again.
                                                        if (ringView.animationStarted) {
                                                            ringView.animationStarted = false;
                                                            FaceSdkManager.getInstance().logger.log("stopEaseInOutAnimation");
                                                            ringView.clearAnimation();
                                                        }
                                                    }
                                                    cameraActivity.viewHolder.faceArea.hideOval();
                                                    cameraActivity.viewHolder.animationView.animateOut();
                                                    break updateViews;
                                                }
                                                // Ordinal 8 raises LOW_BRIGHTNESS when the message
                                                // changes, then shows the oval with a centred icon
                                                // unless the oval is still animating.
                                                if (cameraActivity.lastFeedbackMessage != feedbackMessage) {
                                                    cameraActivity.onSessionStatus(CaptureEvent.LOW_BRIGHTNESS);
                                                }
                                                FaceAreaView faceAreaView = cameraActivity.viewHolder.faceArea;
                                                // While the face area's oval is shown, the icon is
                                                // not shown.
                                                if (faceAreaView.ovalAnimating) {
                                                    break updateViews;
                                                }
                                                faceAreaView.showOval();
                                                // The icon is a square centred on targetRectF with half-side
                                                // one third of its height. For a height of 300 the
                                                // half-side is 100, so the square is 200 wide.
                                                float radius = faceAreaView.targetRectF.height() / 3.0F;
                                                RectF iconBounds = new RectF(faceAreaView.targetRectF.centerX() - radius, faceAreaView.targetRectF.centerY() - radius,
                                                        faceAreaView.targetRectF.centerX() + radius, faceAreaView.targetRectF.centerY() + radius);
                                                faceAreaView.iconView.setAnimating(true, iconBounds);
                                                faceAreaView.iconView.setVisibility(View.VISIBLE);
                                                faceAreaView.iconView.invalidate();
                                                break updateViews;
                                            }
                                        }
                                        // Arrow animation towards the current sector
                                        cameraActivity.viewHolder.faceArea.showOval();
                                        AnimationSurfaceView animationSurfaceView = cameraActivity.viewHolder.animationView;
                                        // The hidden flag is set when the pulse starts. While it
                                        // stays set, later arrow states return here without
                                        // restarting the animation.
                                        if (animationSurfaceView.hidden) {
                                            break updateViews;
                                        }
                                        animationSurfaceView.hidden = true;
                                        animationSurfaceView.setVisibility(View.VISIBLE);
                                        animationSurfaceView.onResume();
                                        ShaderRenderer renderer = animationSurfaceView.renderer;
                                        float sectorAngle = animationSurfaceView.sectorAngle;
                                        Animator pendingAnimator = renderer.pulseAnimator;
                                        // Listeners are removed before cancel because cancel
                                        // notifies end listeners; this keeps the old pulse's
                                        // AnimationEndListener from running.
                                        if (pendingAnimator != null) {
                                            pendingAnimator.removeAllListeners();
                                            renderer.pulseAnimator.cancel();
                                        }
                                        // The sector index times sectorAngle gives degrees, which
                                        // are converted to radians. With sector 2 and sectorAngle
                                        // 45 the angle is 90°, so cosine is 0 and negatedSine is
                                        // -1.
                                        double angle = sector * sectorAngle * Math.PI / 180.0;
                                        float cosine = (float) (Math.cos(angle) * 1.0);
                                        float negatedSine = (float) -(Math.sin(angle) * 1.0);
                                        float[] rotationMatrix = renderer.rotationMatrix;
                                        // A tilted arrow rotates 20° about the in-plane axis
                                        // (negatedSine, cosine, 0), which is perpendicular to the
                                        // sector direction (cosine, sine). The untilted case uses
                                        // angle 0, which gives the identity matrix whatever the
                                        // axis.
                                        if (tilted) {
                                            Matrix.setRotateM(rotationMatrix, 0, 20.0F, negatedSine, cosine, 0.0F);
                                        } else {
                                            Matrix.setRotateM(rotationMatrix, 0, 0.0F, 1.0F, 1.0F, 0.0F);
                                        }
                                        (renderer.pulseAnimator = ValueAnimator.ofFloat(0.0F, 1.0F)).setDuration(500L);
                                        renderer.pulseAnimator.addUpdateListener(new FloatValueUpdateListener(renderer, 0));
                                        renderer.pulseAnimator.addListener(new AnimationEndListener(renderer, negatedSine, cosine, tilted));
                                        renderer.pulseAnimator.start();
                                        break updateViews;
                                    }
                                    // Ordinal 1 raises FIT_FACE when the message changes, and
                                    // animates the oval only when face bounds exist and the stage
                                    // is normal.
                                    if (cameraActivity.lastFeedbackMessage != feedbackMessage) {
                                        cameraActivity.onSessionStatus(CaptureEvent.FIT_FACE);
                                    }
                                    if (faceBounds == null || processingStage != ProcessingStage.eFL_ProcessingStage_Normal) {
                                        break updateViews;
                                    }
                                }
                                FaceAreaView faceAreaView = cameraActivity.viewHolder.faceArea;
                                AnimatorCallback animatorCallback = new AnimatorCallback(0, cameraActivity);
                                boolean animating;
                                // With no oval rect, or while the oval is shown, nothing animates and
                                // fitAnimationRunning is cleared.
                                if (!faceAreaView.ovalAnimating && faceAreaView.ovalRect != null) {
                                    faceAreaView.showOval();
                                    RectF targetRect;
                                    // Only the fit-into-oval message gets a target rectangle; for
                                    // every other message FaceOvalFitListener receives null.
                                    if (feedbackMessage == FeedbackMessage.eFL_Message_FitFaceIntoOval) {
                                        // Maps the face bounds to view coordinates, mirrored horizontally
                                        Point halfSize = new Point();
                                        // The cast binds before the division: a width of 201.6
                                        // becomes 201 and then 100.
                                        halfSize.x = (int) faceBounds.width() / 2;
                                        halfSize.y = (int) faceBounds.height() / 2;
                                        Point center = new Point();
                                        center.x = (int) faceBounds.centerX();
                                        center.y = (int) faceBounds.centerY();
                                        float scaleX = faceAreaView.ovalScaleX;
                                        float scaleY = faceAreaView.ovalScaleY;
                                        int previewWidth = faceAreaView.previewWidth;
                                        int previewHeight = faceAreaView.previewHeight;
                                        // The offsets centre the preview in the view. For example,
                                        // a view width of 1000, a preview width of 800 and scaleX
                                        // 1 give offsetX 100. Face bounds from x 100 to 300
                                        // (centre 200, half-width 100) then map to 200 to 400, and
                                        // mirroring turns that into 600 to 800.
                                        float offsetX = (faceAreaView.getWidth() - previewWidth) / 2.0F;
                                        float offsetY = (faceAreaView.getHeight() - previewHeight) / 2.0F;
                                        int centerX = center.x;
                                        int halfWidth = halfSize.x;
                                        int centerY = center.y;
                                        int halfHeight = halfSize.y;
                                        targetRect = new RectF((centerX - halfWidth) * scaleX + offsetX, (centerY - halfHeight) * scaleY + offsetY,
                                                (centerX + halfWidth) * scaleX + offsetX, (centerY + halfHeight) * scaleY + offsetY);
                                        float mirroredLeft = faceAreaView.getWidth() - targetRect.right;
                                        targetRect.right = faceAreaView.getWidth() - targetRect.left;
                                        targetRect.left = mirroredLeft;
                                    } else {
                                        targetRect = null;
                                    }
                                    RectF ovalRect = faceAreaView.ovalRect;
                                    float right = ovalRect.right;
                                    float left = ovalRect.left;
                                    int ovalWidth = (int) (right - left);
                                    float bottom = ovalRect.bottom;
                                    float top = ovalRect.top;
                                    int ovalHeight = (int) (bottom - top);
                                    // Integer arithmetic is used here: an oval 301 wide with left
                                    // edge 50 gives ovalWidth 301 and a centre of 50 + 150 = 200.
                                    int ovalCenterX = (int) (left + ovalWidth / 2);
                                    int ovalCenterY = (int) (top + ovalHeight / 2);
                                    // The scale is 1.6 for move-away and 0.5 for every other
                                    // message that reaches this animation.
                                    float scale = feedbackMessage == FeedbackMessage.eFL_Message_MoveAway ? 1.6F : 0.5F;
                                    faceAreaView.iconView.setVisibility(View.VISIBLE);
                                    // The animator counts from 1 to 60 over one second with
                                    // deceleration. FaceOvalFitListener receives every step, and
                                    // FitAnimationListener receives the end together with the
                                    // activity's AnimatorCallback.
                                    ValueAnimator animator = ValueAnimator.ofInt(1, 60);
                                    animator.setDuration(1000L);
                                    animator.setInterpolator(new DecelerateInterpolator());
                                    animator.addUpdateListener(new FaceOvalFitListener(faceAreaView, feedbackMessage, targetRect, ovalWidth, ovalHeight, scale, ovalCenterX, ovalCenterY));
                                    animator.addListener(new FitAnimationListener(faceAreaView, animatorCallback));
                                    animator.start();
                                    animating = true;
                                } else {
                                    animating = false;
                                }
                                // A true value makes the check at the top of this branch ignore
                                // new feedback until something clears the flag; it is false when
                                // nothing started.
                                cameraActivity.fitAnimationRunning = animating;
                            }
                        }
                        // lastFeedbackMessage is written only after all the comparisons above, so
                        // they see the previous message.
                        cameraActivity.lastFeedbackMessage = feedbackMessage;
                        cameraActivity.uiFragment.setHintText(message);
                    }
                    // Progress and the current sector are updated on every state, even while a fit
                    // animation blocks feedback.
                    cameraActivity.viewHolder.faceArea.setProgress(progress);
                    cameraActivity.viewHolder.faceArea.setCurrSector(currentSector);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Every failure from a branch, checked or not, leaves run as the original throwable,
            // not wrapped, and reaches the executor or handler that runs this task.
            throw rethrow(throwable);
        }
    }

    /**
     * The general constructor that branches use to chain follow-up work, such as kinds 19, 20 and
     * 22. The kind and argument types are not checked until run.
     */
    public DispatchTask(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is; the RuntimeException return type only satisfies the compiler at the throw site in
        // run.
        throw (T) thrown;
    }
}
