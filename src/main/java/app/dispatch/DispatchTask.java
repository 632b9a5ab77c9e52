/*
 * Bundles an integer kind with up to three untyped argument slots, and run() switches on that kind
 * to cast the slots and do one of many unrelated jobs. These include camera and encoder callbacks,
 * liveness frame processing and session completion, plugin host calls that complete a Result or
 * MethodResult, event scheduling, experiment-assignment logging, recorder setup, and document
 * reads and writes. Every slot is cast inside its case, so the caller must fill arg1 to arg3 in
 * exactly the order that case expects; a mismatch shows up only as a ClassCastException when the
 * task runs. Kinds 11 and 22 to 28 delegate to private helpers, and any kind outside 0 to 28 takes
 * the default batch-write branch. All four fields are final, so a built task can be handed to any
 * executor or handler unchanged.
 */
package app.dispatch;

import actions.IndexedAction;

import adapters.FutureAdapter;

import analytics.AnalyticsConnector;
import analytics.AnalyticsLogger;

import audio.AudioInput;
import audio.BufferedStream;
import audio.RecordingObserver;
import audio.RecordingStream;

import backends.TransportBackend;

import base.Checks;
import base.ValueSupplier;

import app.facesdk.bridge.RequestJson;

import callbacks.ScheduleCallback;

import camera2.IndexedSupplier;

import types.ErrorCodes;
import types.CaptureEvent;

import common.ApiResponse;
import common.ColorPair;
import common.FontLoadCallback;
import common.FontProviders;
import common.LogUtil;
import common.ErrorReporter;
import common.TaskUtils;
import common.ThreadUtils;
import common.ValueUtils;

import compat.RecordingCallbacks;

import components.AppInstance;
import components.EncoderFactory;

import concurrency.ListenableResult;

import configplugin.AnalyticsHost;

import app.checks.ContractChecks;

import emoji.FontRequestLoader;

import encoder.CallbackRunnable;
import encoder.DataSpace;
import encoder.EncodeException;
import encoder.EncoderCallback;
import encoder.InputHandler;
import encoder.InternalState;
import encoder.MediaEncoder;
import encoder.ObserverRegistry;
import encoder.SettingsBuilder;
import encoder.SurfaceInput;
import encoder.VideoEncoderSettings;

import face.errors.FaceError;

import executor.OrderedExecutor;

import experiments.ExperimentConfig;

import app.face.FaceSdkManager;
import app.face.LivenessActionRunnable;
import app.face.LivenessContext;

import flow.FlowNode;
import flow.FlowState;

import app.fonts.CallbackRelay;
import app.fonts.FontCompat;
import app.emoji.FontLoader;

import fsutil.EntryProcessor;
import fsutil.TaskExecutors;
import fsutil.VoidContinuation;

import futures.ResultFuture;

import futureutils.FailedFuture;
import futureutils.FutureUtils;

import gate.Gate;

import app.detector.DetectorState;

import results.ContentValuesBuilder;

import app.liveness.ApiRequest;
import app.liveness.ApiRequestFactory;
import app.liveness.CallbackDispatcher;
import app.liveness.CoreCommand;
import app.liveness.DetectionState;
import app.liveness.CoreBridge;
import app.liveness.LivenessDetector;
import app.liveness.LivenessStateCallback;
import app.liveness.MatchApiRequest;
import app.liveness.ProcessingStage;

import maps.OrderedMap;

import messagingplugin.MessagingHost;

import model.DocKey;
import model.FieldValues;

import monitoring.RequestMonitor;

import mutations.DeleteWrite;
import mutations.PatchWrite;
import mutations.UpdateMask;
import mutations.WritePrecondition;

import app.net.RequestSender;

import parsing.ParsedUpdate;

import persistence.EventStore;

import personalization.Personalization;

import pigeon.AppInfo;
import pigeon.AppOptions;
import pigeon.CoreHostApi;
import pigeon.MethodResult;

import providers.AnalyticsProvider;

import quirks.QuirkRegistry;

import recorder.CameraListener;
import recorder.CompleterCallback;
import recorder.EncoderState;
import recorder.MediaSettings;
import recorder.Recorder;
import recorder.RecorderContext;
import recorder.StreamCallback;
import recorder.VideoEncoderSession;
import recorder.VideoSettings;

import relays.Relay;

import remoteconfig.ExperimentAssigner;
import remoteconfig.RemoteConfigInstance;
import remoteconfig.RemoteConfigValues;

import scheduling.EventScheduler;

import session.IntentHandler;
import app.response.SessionResponse;

import state.StateSnapshot;

import support.BatchWriter;
import support.SurfaceRequest;
import support.VideoSpec;

import sync.CriticalSection;

import tasks.PendingTask;
import tasks.Result;

import transport.TransportEvent;
import transport.TransportRoute;

import uploader.UploadBackend;

import videoconfig.ConfigResolver;
import videoconfig.DefaultConfigSupplier;
import videoconfig.MimeInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.SessionConfigBaseBuilder;
import androidx.camera.core.impl.SessionConfigBuilder;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.LiveDataObserverAdapter;
import androidx.camera.core.impl.ObservableObserver;
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.fragment.app.Operation;

import com.google.firebase.firestore.FirebaseFirestore;
import androidx.camera.core.impl.ObserverNotifyTask;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.Source;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralnevio.facesdk.LivenessCaptureActivity;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 28 each have their own case, and every other value
     * runs the batch-write default.
     */
    public final int kind;
    /**
     * Untyped payload slots whose meaning is fixed by kind alone; for example, kind 15 reads them
     * as scheduler, route and event.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Fixes kind to 15; only the scheduler, route and event are stored, in the slot order that
     * case 15 in run() casts them.
     */
    public DispatchTask(EventScheduler scheduler, TransportRoute route, ScheduleCallback callback, TransportEvent event) {
        this.kind = 15;
        this.arg1 = scheduler;
        this.arg2 = route;
        this.arg3 = event;
    }

    /**
     * Fixes kind to 22 for deliverFailure(): the owner goes to arg1, the message to arg2 and the
     * cause to arg3, and the int parameter is not kept.
     */
    public DispatchTask(EncoderCallback owner, int unused, String message, Throwable cause) {
        this.kind = 22;
        this.arg1 = owner;
        this.arg2 = message;
        this.arg3 = cause;
    }

    /**
     * Kind comes last here, after the three slots; callers pass the slots already in the order the
     * matching case in run() expects.
     */
    public DispatchTask(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Kind 11: finds a font provider for the loader's context, gives the provider's loader the
     * pool executor, and starts loading with a relay that reports to the callback on that
     * executor. A missing provider raises an exception inside the try, so it reaches the same
     * failure path as any other error thrown while loading starts.
     */
    private final void loadEmojiFont() {
        FontRequestLoader fontLoader = (FontRequestLoader) this.arg1;
        FontLoadCallback callback = (FontLoadCallback) this.arg2;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.arg3;
        // Acts as a null check on the loader; because it runs before the try, a null loader throws
        // to the caller instead of reaching callback.onFailed.
        fontLoader.getClass();
        try {
            FontCompat fontCompat = FontProviders.create(fontLoader.context);
            if (fontCompat == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            FontLoader loader = (FontLoader) fontCompat.loader;
            // The executor is written while holding the loader's own lock, so the write is ordered
            // with other code that synchronizes on that lock.
            synchronized (loader.lock) {
                loader.executor = executor;
            }
            fontCompat.loader.load(new CallbackRelay(callback, executor));
        } catch (Throwable th) {
            // On any failure the callback is told first, and then the pool is shut down so its
            // threads do not outlive a load that never started.
            callback.onFailed(th);
            executor.shutdown();
        }
    }

    /**
     * Kind 22: wraps the stored message and cause in one EncodeException and hands it to the
     * callback's onError on the thread running this task.
     */
    private final void deliverFailure() {
        EncodeException failure = new EncodeException((String) this.arg2, (Throwable) this.arg3);
        ((EncoderCallback) this.arg1).onError(failure);
    }

    /**
     * Kind 23: finishes an encoder stop. It first stops or flushes the codec unless the encoder is
     * in ERROR, then runs the follow-up, and finally moves the encoder on according to the state
     * it is in afterwards: release, reconfigure, or restart.
     */
    private final void completeEncoderStop() {
        MediaEncoder encoder = (MediaEncoder) this.arg1;
        ArrayList returnedBuffers = (ArrayList) this.arg2;
        Runnable followUp = (Runnable) this.arg3;
        // An encoder already in ERROR leaves its codec untouched here; only the follow-up and the
        // state transitions below still run.
        if (encoder.state != InternalState.ERROR) {
            if (!returnedBuffers.isEmpty()) {
                LogUtil.debug(encoder.tag, "encoded data and input buffers are returned");
            }
            // The stop-or-flush choice applies only to surface input whose surface is still held
            // and when the registry reports no crash quirk for stopping after surface removal; in
            // every other case the codec is simply stopped.
            if (encoder.input instanceof SurfaceInput && !encoder.surfaceReleased
                    && QuirkRegistry.instance.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                if (encoder.stopCodec) {
                    encoder.codec.stop();
                } else {
                    encoder.codec.flush();
                }
                // Set whether the codec was stopped or only flushed, which makes the check below
                // skip resetCodec() for this path.
                encoder.codecStopped = true;
            } else {
                encoder.codec.stop();
            }
        }
        // The follow-up runs before the state is read, so any change it makes to encoder.state
        // decides which branch follows.
        followUp.run();
        InternalState previousState = encoder.state;
        // A release requested while stopping wins over everything else: the encoder is released
        // and no reconfiguration happens.
        if (previousState == InternalState.PENDING_RELEASE) {
            encoder.release();
            return;
        }
        if (!encoder.codecStopped) {
            encoder.resetCodec();
        }
        // Worked case: with previousState PENDING_START_PAUSED, the encoder goes to CONFIGURED,
        // then start() runs, then pause() runs; with PENDING_START, only start() runs.
        encoder.setState(InternalState.CONFIGURED);
        if (previousState == InternalState.PENDING_START || previousState == InternalState.PENDING_START_PAUSED) {
            encoder.start();
            if (previousState == InternalState.PENDING_START_PAUSED) {
                encoder.pause();
            }
        }
    }

    /**
     * Kind 24: registers an observer with the executor it must be called on, then immediately
     * posts one notification carrying the registry's current snapshot, so a new observer learns
     * the present state without waiting for the next change.
     */
    private final void addListener() {
        ObserverRegistry registry = (ObserverRegistry) this.arg1;
        ObservableObserver observer = (ObservableObserver) this.arg2;
        // Together with the check two lines below, this null-checks the observer and the executor
        // before the map is touched, so a null never gets registered.
        observer.getClass();
        Executor executor = (Executor) this.arg3;
        executor.getClass();
        Map observers = registry.observers;
        // Map.put replaces the executor if the same observer is registered again, so each observer
        // keeps one executor.
        observers.put(observer, executor);
        StateSnapshot current = registry.current;
        executor.execute(new ObserverNotifyTask(observer, 17, current));
    }

    /**
     * Kind 25: posts a CallbackRunnable for the callback to the given executor, unless the
     * handler's encoder is already in ERROR.
     */
    private final void postToExecutor() {
        InputHandler inputHandler = (InputHandler) this.arg1;
        Executor executor = (Executor) this.arg2;
        EncoderCallback callback = (EncoderCallback) this.arg3;
        MediaEncoder encoder = inputHandler.encoder;
        if (encoder.state != InternalState.ERROR) {
            try {
                // This null check sits inside the try but is not caught there, because only
                // RejectedExecutionException is handled; a null callback therefore propagates out
                // of run().
                Objects.requireNonNull(callback);
                executor.execute(new CallbackRunnable(callback, 1));
            } catch (RejectedExecutionException e) {
                // A rejecting executor, for example one already shut down, is logged and otherwise
                // ignored, so the callback is simply not delivered.
                LogUtil.error(encoder.tag, "Unable to post to the supplied executor.", e);
            }
        }
    }

    /**
     * Kind 26: resolves the database from the plugin handle, builds a single DeleteWrite with no
     * precondition for the document key, waits for the chained task, and reports success with a
     * null Void. Any exception, including one from resolving the path, goes to the MethodResult
     * through ErrorReporter.
     */
    private final void deleteDocument() {
        io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp firestoreHandle = (io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp) this.arg1;
        io.flutter.plugins.firebase.firestore.DocumentReferenceRequest documentRequest = (io.flutter.plugins.firebase.firestore.DocumentReferenceRequest) this.arg2;
        MethodResult methodResult = (MethodResult) this.arg3;
        try {
            FirebaseFirestore db = io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin.getFirestoreFromPigeon(firestoreHandle);
            com.google.firebase.firestore.DocumentReference document = db.document(documentRequest.path);
            Void result = (Void) TaskUtils.await(document.firestore.client.r(Collections.singletonList(new DeleteWrite(document.key, WritePrecondition.none))).f(TaskExecutors.direct, VoidContinuation.instance));
            methodResult.success(result);
        } catch (Exception exception) {
            ErrorReporter.report(methodResult, exception);
        }
    }

    /**
     * Kind 27: writes the request's data to one document using SetOptions derived from the request
     * option, waits for the write, and reports success with null. A null data map or a null option
     * throws inside the try and is reported instead.
     */
    private final void setDocument() {
        io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp firestoreHandle = (io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp) this.arg1;
        io.flutter.plugins.firebase.firestore.DocumentReferenceRequest documentRequest = (io.flutter.plugins.firebase.firestore.DocumentReferenceRequest) this.arg2;
        MethodResult methodResult = (MethodResult) this.arg3;
        try {
            FirebaseFirestore db = io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin.getFirestoreFromPigeon(firestoreHandle);
            com.google.firebase.firestore.DocumentReference document = db.document(documentRequest.path);
            Map data = documentRequest.data;
            Objects.requireNonNull(data);
            io.flutter.plugins.firebase.firestore.PigeonDocumentOption setOptions = documentRequest.option;
            Boolean merge = setOptions.merge;
            PendingTask saveTask = null;
            // Merge takes priority over field lists. For example, option {merge: true,
            // mergeFields: ["a"]} merges all fields, {merge: null, mergeFields: ["a.b"]} merges
            // only path a.b, and {merge: false, mergeFields: null} overwrites the whole document.
            if (merge == null || !merge.booleanValue()) {
                List mergeFields = setOptions.mergeFields;
                if (mergeFields != null) {
                    saveTask = document.set(data, SetOptions.mergeFieldPaths(ValueUtils.toFieldPaths(mergeFields)));
                } else {
                    saveTask = document.set(data, SetOptions.OVERWRITE);
                }
            } else {
                saveTask = document.set(data, SetOptions.MERGE_ALL_FIELDS);
            }
            Void result = (Void) TaskUtils.await(saveTask);
            methodResult.success(result);
        } catch (Exception exception) {
            ErrorReporter.report(methodResult, exception);
        }
    }

    /**
     * Kind 28: the slot order differs from kinds 26 and 27, with the request in arg1 and the
     * database handle in arg2. It reads the document from the requested source and replies with
     * the snapshot converted to a map, applying the requested server-timestamp behavior.
     */
    private final void getDocument() {
        io.flutter.plugins.firebase.firestore.DocumentReferenceRequest documentRequest = (io.flutter.plugins.firebase.firestore.DocumentReferenceRequest) this.arg1;
        io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp firestoreHandle = (io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp) this.arg2;
        MethodResult methodResult = (MethodResult) this.arg3;

        try {
            Source source = ValueUtils.toSource(documentRequest.source);
            FirebaseFirestore db = io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin.getFirestoreFromPigeon(firestoreHandle);
            com.google.firebase.firestore.DocumentReference document = db.document(documentRequest.path);
            Object snapshotResult = TaskUtils.await(document.get(source));
            Object snapshotMap = ValueUtils.toSnapshotMap((com.google.firebase.firestore.DocumentSnapshot) snapshotResult, ValueUtils.toServerTimestampBehavior(documentRequest.serverTimestampBehavior));
            methodResult.success(snapshotMap);
        } catch (Exception exception) {
            ErrorReporter.report(methodResult, exception);
        }
    }

    /**
     * Copies the fields to locals and dispatches on kind. Each case casts the slots to its own
     * types and returns, so at most one job runs per call.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        switch (kind) {
            // Kind 0: forwards a surface-prepared event from the capture session to the wrapped
            // delegate, unchanged.
            case 0:
                ((CaptureSessionCallback) arg1).delegate.onSurfacePrepared((CameraCaptureSession) arg2, (Surface) arg3);
                return;
            case 1: {
                RequestMonitor monitor = (RequestMonitor) arg1;
                RequestListener request = (RequestListener) arg2;
                ResultFuture future = (ResultFuture) arg3;
                // Kind 1: null-checks the monitor, logs that the request is done, and removes the
                // future (not the request object) from the monitor's listener list.
                monitor.getClass();
                Log.d("RequestMonitor", "RequestListener " + request + " done " + monitor);
                ((List) monitor.listeners).remove(future);
                return;
            }
            // Kind 2: builds an AppInfo from the app's name, options, data-collection flag and
            // plugin constants, and completes the Result with it. Any exception, including the
            // IllegalStateException thrown for a null name or null constants, completes the Result
            // exceptionally instead.
            case 2: {
                AppInstance app = (AppInstance) arg2;
                Result result = (Result) arg3;
                CoreHostApi coreHostApi = (CoreHostApi) arg1;
                coreHostApi.getClass();
                try {
                    // Activity is checked before reading the name and again before reading the
                    // options, so an app that is no longer active fails before either value is
                    // used.
                    app.ensureActive();
                    String appName = app.name;
                    app.ensureActive();
                    AppOptions appOptions = CoreHostApi.toAppOptions(app.options);
                    Boolean dataCollectionEnabled = app.isDataCollectionEnabled();
                    // Blocks until the plugin constants for this app are available; they are
                    // required to be non-null below.
                    Map map = (Map) TaskUtils.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app));
                    AppInfo appInfo = new AppInfo();
                    if (appName == null) {
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    }
                    appInfo.name = appName;
                    appInfo.options = appOptions;
                    appInfo.dataCollectionEnabled = dataCollectionEnabled;
                    if (map == null) {
                        throw new IllegalStateException("Nonnull field \"" + "pluginConstants" + "\" is null.");
                    }
                    appInfo.pluginConstants = map;
                    result.setResult(appInfo);
                } catch (Exception e) {
                    result.setException(e);
                }
                return;
            }
            // Kind 3: reads the default remote-config values, copies their properties into a fresh
            // map, and adds the full parameter set under "parameters"; any failure becomes the
            // Result's exception.
            case 3: {
                AppInstance app = (AppInstance) arg2;
                Result result = (Result) arg3;
                AnalyticsHost analyticsHost = (AnalyticsHost) arg1;
                analyticsHost.getClass();
                try {
                    RemoteConfigValues values = ((RemoteConfigInstance) app.getComponent(RemoteConfigInstance.class)).getDefault();
                    HashMap resultMap = AnalyticsHost.toPropertiesMap(values);
                    // A new HashMap is used so that adding "parameters" does not write into the
                    // map returned by toPropertiesMap.
                    Map configMap = new HashMap(resultMap);
                    Object parametersMap = AnalyticsHost.toParametersMap(values.getAll());
                    configMap.put("parameters", parametersMap);
                    result.setResult(configMap);
                } catch (Exception e) {
                    result.setException(e);
                }
                return;
            }
            // Kind 4: requires an "enabled" entry in the arguments, passes it to the messaging
            // instance, and replies with a map whose only entry is isAutoInitEnabled. A missing
            // entry throws NullPointerException, and a non-Boolean value throws
            // ClassCastException; both complete the Result exceptionally.
            case 4: {
                Map arguments = (Map) arg2;
                Result result = (Result) arg3;
                MessagingHost messagingHost = (MessagingHost) arg1;
                messagingHost.getClass();
                try {
                    FirebaseMessaging firebaseMessaging = FirebaseMessaging.c();
                    Object value = arguments.get("enabled");
                    Objects.requireNonNull(value);
                    firebaseMessaging.h((Boolean) value);
                    Map resultMap = new OrderedMap(0);
                    resultMap.put("isAutoInitEnabled", firebaseMessaging.e.p());
                    result.setResult(resultMap);
                } catch (Exception e) {
                    result.setException(e);
                }
                return;
            }
            // Kind 5: hands the intent to the handler. Because of the finally block, the Result is
            // always completed with null, even when handle() throws, and in that case the
            // exception still leaves run() afterwards.
            case 5: {
                IntentHandler intentHandler = (IntentHandler) arg1;
                Intent intent = (Intent) arg2;
                Result result = (Result) arg3;
                intentHandler.getClass();
                try {
                    intentHandler.handle(intent);
                } finally {
                    result.setResult(null);
                }
                return;
            }
            // Keeps the last captured frame for the result: NV21 data (format 17) is compressed to
            // a full-quality JPEG, decoded and rotated by the camera rotation, then stored with
            // the transaction id and tag before the follow-up is posted.
            case 6: {
                // Kind 6: the error is built from the code in arg2, and the runnable in arg3 is
                // posted once lastResult is in place.
                LivenessCaptureActivity livenessCaptureActivity = (LivenessCaptureActivity) arg1;
                String transactionId = livenessCaptureActivity.getVideoFileName();
                String tag = livenessCaptureActivity.getSessionId();
                FaceError error = new FaceError((ErrorCodes) arg2, 1);
                Bitmap[] images;
                byte[] frame = livenessCaptureActivity.frameBuffer;
                // With no stored frame, the result carries a null image array rather than an empty
                // one.
                if (frame == null) {
                    images = null;
                } else {
                    // The YuvImage is built with the preview size, so frameBuffer must hold a
                    // frame of exactly those dimensions.
                    int width = livenessCaptureActivity.cameraFragment.previewSize.getWidth();
                    int height = livenessCaptureActivity.cameraFragment.previewSize.getHeight();
                    int rotation = livenessCaptureActivity.cameraFragment.sensorOrientation;
                    YuvImage yuvImage = new YuvImage(frame, ImageFormat.NV21, width, height, null);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, stream);
                    byte[] jpegBytes = stream.toByteArray();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);
                    Matrix matrix = new Matrix();
                    // Rotating by the sensor orientation swaps the sides for 90 or 270 degrees;
                    // for example, a 640x480 preview with orientation 270 yields a 480x640 bitmap.
                    matrix.postRotate(rotation);
                    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    images = new Bitmap[]{rotated};
                }
                ContentValuesBuilder lastResult = new ContentValuesBuilder(6);
                lastResult.error = error;
                lastResult.transactionId = transactionId;
                lastResult.tag = tag;
                lastResult.images = images;
                livenessCaptureActivity.lastResult = lastResult;
                // Posted only after lastResult is assigned, so the runnable sees this result when
                // it runs on the main handler.
                livenessCaptureActivity.mainHandler.post((Runnable) arg3);
                return;
            }
            // Kind 7: runs the native core on one frame, passes the response to the detector's
            // result handler, and maps the status codes to a state callback posted on the
            // detector's handler. Paths that do not post a callback end in resume() so frame
            // processing continues. If the core is missing, the response stays null, nothing is
            // posted, and the detector simply resumes.
            case 7: {
                LivenessDetector detector = (LivenessDetector) arg1;
                detector.getClass();
                FaceSdkManager.getInstance().logger.log("Run face detection");
                DetectorState resultHandler = detector.state;
                resultHandler.getClass();
                ByteBuffer frame = (ByteBuffer) arg2;
                byte[] buffer = frame.array();
                ApiResponse response = null;
                if (!CoreBridge.isCoreMissing()) {
                    // Pads the buffer with zero bytes up to the next multiple of 4; for example, a
                    // 10-byte frame becomes 10 + (4 - 2) = 12 bytes. Only the copy sent to the
                    // core is padded, and the original frame is still used by processFrame below.
                    if (buffer != null && buffer.length % 4 != 0) {
                        FaceSdkManager.getInstance().logger.log("Frame buffer length is not a multiple of 4");
                        int capacity = buffer.length;
                        ByteBuffer newBuffer = ByteBuffer.wrap(new byte[capacity + (4 - (buffer.length % 4))]);
                        newBuffer.put(buffer);
                        buffer = newBuffer.array();
                    }
                    FaceSdkManager.getInstance().logger.log(String.format("Frame params: %s", ((String) arg3)));
                    long start = System.currentTimeMillis();
                    response = CoreBridge.getCore().process(null, CoreCommand.Process, buffer, (String) arg3);
                    long finish = System.currentTimeMillis();
                    FaceSdkManager.getInstance().logger.log(String.format("Performance: Core process time %d ms", Long.valueOf(finish - start)));
                    // Responses longer than 3000 characters are cut to their first 3000 characters
                    // before logging, so a large result does not flood the log.
                    FaceSdkManager.getInstance().logger.log(String.format("Result: %s",
                            response != null && response.toString().length() > 3000 ? response.toString().substring(0, 3000) : response));
                }
                // The result handler sees every response, including null, before any status is
                // acted on.
                resultHandler.onResult(response);
                if (response != null) {
                    int status = CoreBridge.getResultCode(response.code);
                    if (status == 0) {
                        throw null;
                    }
                    // The status is 1-based: status 1 posts dispatcher 2, status 3 posts
                    // dispatcher 1 and status 4 posts dispatcher 0, each ending the task. Status 2
                    // marks a retry, and any other status goes on to parse the detection state
                    // without the retry flag.
                    int statusIndex = status - 1;
                    Handler handler = detector.handler;
                    LivenessStateCallback stateCallback = detector.callback;
                    if (statusIndex == 0) {
                        Objects.requireNonNull(stateCallback);
                        handler.post(new CallbackDispatcher(2, stateCallback));
                        return;
                    }
                    boolean isRetry;
                    if (statusIndex != 1) {
                        if (statusIndex == 2) {
                            Objects.requireNonNull(stateCallback);
                            handler.post(new CallbackDispatcher(1, stateCallback));
                            return;
                        }
                        if (statusIndex == 3) {
                            Objects.requireNonNull(stateCallback);
                            handler.post(new CallbackDispatcher(0, stateCallback));
                            return;
                        }
                        isRetry = false;
                    } else {
                        isRetry = true;
                    }
                    DetectionState detectionState = CoreBridge.parseDetectionState((String) response.value);
                    // A response value that does not parse into a detection state posts dispatcher
                    // 0 and ends the task, the same as status 4.
                    if (detectionState == null) {
                        Objects.requireNonNull(stateCallback);
                        handler.post(new CallbackDispatcher(0, stateCallback));
                        return;
                    }
                    int frameStatus = detectionState.frameStatus;
                    if (frameStatus == 0) {
                        throw null;
                    }
                    // Frame status is also 1-based: 1 posts dispatcher 2 and 3 posts dispatcher 1,
                    // both ending the task. Status 2 always asks processFrame, and higher values
                    // ask it only on a retry; a false answer stops here without resuming.
                    switch (frameStatus - 1) {
                        case 0:
                            Objects.requireNonNull(stateCallback);
                            handler.post(new CallbackDispatcher(2, stateCallback));
                            return;
                        case 1:
                            if (!detector.processFrame(detectionState, frame)) {
                                return;
                            }
                            break;
                        case 2:
                            Objects.requireNonNull(stateCallback);
                            handler.post(new CallbackDispatcher(1, stateCallback));
                            return;
                        default:
                            if (isRetry && !detector.processFrame(detectionState, frame)) {
                                return;
                            }
                            break;
                    }
                }
                // Reached with no response, after processFrame returned true, or for a higher
                // frame status without the retry flag; in each case the detector is resumed for
                // the next frame.
                detector.resume();
                return;
            }
            case 8: {
                // Kind 8: completes face detection. With no session response it only logs.
                // Otherwise it points the request factory and its receiver at this session, copies
                // the session id and tag into the color pair, and starts the match request on a
                // new single-thread executor.
                LivenessCaptureActivity activity = (LivenessCaptureActivity) arg1;
                activity.getClass();
                SessionResponse responseWrapper = (SessionResponse) arg3;
                if (responseWrapper == null) {
                    FaceSdkManager.getInstance().logger.log("Skip completion, liveness session is not started");
                } else {
                    FaceSdkManager.getInstance().logger.log(String.format("face detection complete, public key: %s", (String) ((ColorPair) arg2).clientKey));
                    activity.faceDetectionActive = true;
                    ApiRequestFactory requestFactory = activity.requestFactory;
                    // The request headers held weakly are copied in only when a reference exists; their target
                    // may already be gone and then sets null.
                    Reference requestHeadersRef = FaceSdkManager.getInstance().requestHeadersRef;
                    requestFactory.getClass();
                    if (requestHeadersRef != null) {
                        // When the reference exists but its target is gone, the factory's headers
                        // become null, and that null value is passed into the match request below.
                        requestFactory.requestHeaders = (RequestJson) requestHeadersRef.get();
                    }
                    ApiRequest apiRequestSource = activity.requestFactory;
                    ColorPair colorPair = (ColorPair) arg2;
                    LivenessContext livenessContext = new LivenessContext(activity, colorPair);
                    Reference contextRef = new WeakReference(livenessContext);
                    apiRequestSource.getClass();
                    // The receiver is read from the weak reference immediately, while
                    // livenessContext is still held as a local, so it is non-null at this point.
                    apiRequestSource.receiver = (LivenessContext) contextRef.get();
                    colorPair.transactionId = (String) responseWrapper.sessionId;
                    colorPair.tag = (String) responseWrapper.tag;
                    ApiRequestFactory factory = activity.requestFactory;
                    // The application context is passed in rather than the activity itself, so the
                    // background task does not receive the activity as its context.
                    Context context = activity.getApplicationContext();
                    RequestJson requestHeaders = factory.requestHeaders;
                    String baseUrl = factory.baseUrl;
                    RequestSender httpClient = factory.httpClient;
                    MatchApiRequest matchApiRequest = new MatchApiRequest(baseUrl, requestHeaders, httpClient, 1);
                    // Callbacks from the task are posted to this thread's looper; a thread without
                    // a looper falls back to the main looper instead of failing in the Handler
                    // constructor.
                    Looper looper = Looper.myLooper();
                    if (looper == null) {
                        looper = Looper.getMainLooper();
                    }
                    Handler handler = new Handler(looper);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new TaskRunnable(factory, colorPair, matchApiRequest, context, handler));
                    // shutdown() lets the one submitted task finish and then ends the executor's
                    // thread, so each completion uses a short-lived thread.
                    executor.shutdown();
                }
                return;
            }
            // Moves the capture screen to the near stage with the state's target sector, keeps
            // this frame for the final result, disables the button and runs the next action after
            // 1000 ms.
            case 9: {
                // Kind 9: the frame array and target sector are read first; the array becomes the
                // frame that case 6 later turns into the result image.
                byte[] frame = ((ByteBuffer) arg2).array();
                int targetSector = ((DetectionState) arg3).targetSector;
                LivenessCaptureActivity activity = (LivenessCaptureActivity) arg1;
                activity.getClass();
                FaceSdkManager.getInstance().logger.log("Processing state changed");
                activity.viewHolder.faceArea.setFaceHoldStill(false);
                activity.targetSector = targetSector;
                activity.viewHolder.faceArea.setTargetSector(targetSector);
                FaceSdkManager.getInstance().logger.log("Moved to new stage");
                // The client is notified with the lastResult as it stands now; frameBuffer is
                // replaced only after this call.
                LivenessCaptureActivity.notifyClient(CaptureEvent.NEXT_STAGE, activity.lastResult);
                activity.frameBuffer = frame;
                activity.viewHolder.faceArea.setStage(ProcessingStage.eFL_ProcessingStage_Near);
                activity.uiFragment.clearHintText();
                View switchCameraButton = activity.uiFragment.switchCameraButton;
                if (switchCameraButton != null) {
                    switchCameraButton.setEnabled(false);
                }
                // Frames are flagged to be ignored and the button stays disabled until the action
                // posted for 1000 ms later runs.
                activity.ignoreFrames = true;
                activity.mainHandler.postDelayed(new LivenessActionRunnable(activity, 4), 1000L);
                return;
            }
            // Kind 10: records the experiment choice for one key and logs it as two analytics
            // events, but only the first time that choice is seen for the key. Each missing piece
            // returns early with nothing logged: no analytics connector, empty metadata or
            // configs, no metadata entry for the key, or an empty choiceId.
            case 10: {
                ExperimentAssigner assigner = (ExperimentAssigner) arg1;
                String key = (String) arg2;
                ExperimentConfig config = (ExperimentConfig) arg3;
                Personalization personalization = assigner.personalization;
                AnalyticsConnector analyticsConnector = (AnalyticsConnector) ((AnalyticsProvider) personalization.analyticsProvider).get();
                if (analyticsConnector != null) {
                    JSONObject personalizationMetadata = config.personalizationMetadata;
                    if (personalizationMetadata.length() >= 1) {
                        JSONObject configs = config.configs;
                        if (configs.length() >= 1) {
                            JSONObject assignment = personalizationMetadata.optJSONObject(key);
                            if (assignment != null) {
                                String choice = assignment.optString("choiceId");
                                if (!choice.isEmpty()) {
                                    Map assignments = (Map) personalization.assignments;
                                    synchronized (assignments) {
                                        // The check and the update happen under the map's lock, so
                                        // when the same choice arrives twice concurrently, only
                                        // one caller gets past this point and logs it.
                                        boolean contains = choice.equals(((Map) personalization.assignments).get(key));
                                        if (contains) {
                                            return;
                                        }
                                        ((Map) personalization.assignments).put(key, choice);
                                    }
                                    // Logging happens outside the lock. For example, key "k" with
                                    // choice "c1" logs once; "c1" again logs nothing; a later "c2"
                                    // replaces the entry and logs again. arm_index is -1 when the
                                    // metadata has no armIndex.
                                    Bundle data = new Bundle();
                                    data.putString("arm_key", key);
                                    String armValue = configs.optString(key);
                                    data.putString("arm_value", armValue);
                                    String personalizationId = assignment.optString("personalizationId");
                                    data.putString("personalization_id", personalizationId);
                                    int armIndex = assignment.optInt("armIndex", -1);
                                    data.putInt("arm_index", armIndex);
                                    String group = assignment.optString("group");
                                    data.putString("group", group);
                                    AnalyticsLogger analyticsLogger = (AnalyticsLogger) analyticsConnector;
                                    analyticsLogger.logEvent("fp", "personalization_assignment", data);
                                    Bundle fpData = new Bundle();
                                    fpData.putString("_fpid", choice);
                                    analyticsLogger.logEvent("fp", "_fpc", fpData);
                                    return;
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            }
            case 11:
                loadEmojiFont();
                return;
            case 12: {
                // Kind 12: runs arg2 if the flow state is finished, and arg3 otherwise; exactly
                // one of them runs.
                FlowState flowState = (FlowState) arg1;
                if (flowState.finished) {
                    ((Runnable) arg2).run();
                } else {
                    ((Runnable) arg3).run();
                }
                return;
            }
            // Kind 13: passes the node and the map entry to the entry processor.
            case 13:
                ((EntryProcessor) arg1).process((FlowNode) arg2, (Map.Entry) arg3);
                return;
            case 14: {
                // Kind 14: runs arg2 when the gate is open, and arg3 otherwise.
                Gate gate = (Gate) arg1;
                if (gate.open) {
                    ((Runnable) arg2).run();
                } else {
                    ((Runnable) arg3).run();
                }
                return;
            }
            case 15: {
                // Kind 15: looks up the backend named by the route, decorates the event with it,
                // and stores the event by running an IndexedAction inside the store's transaction.
                // An unregistered backend name only logs a warning, and the exception object is
                // built just for its message, so the event is dropped without being thrown.
                EventScheduler scheduler = (EventScheduler) arg1;
                TransportRoute route = (TransportRoute) arg2;
                String backendName = route.backendName;
                TransportEvent event = (TransportEvent) arg3;
                scheduler.getClass();
                Logger logger = EventScheduler.logger;
                try {
                    TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        IllegalArgumentException err = new IllegalArgumentException(String.format("Transport backend '%s' is not registered", backendName));
                        logger.warning(err.getMessage());
                    } else {
                        TransportEvent decorated = ((UploadBackend) backend).decorate(event);
                        CriticalSection guard = scheduler.guard;
                        IndexedAction action = new IndexedAction(scheduler, route, decorated, 8);
                        ((EventStore) guard).runInTransaction(action);
                    }
                } catch (Exception e) {
                    // Failures during lookup, decoration or the transaction are logged and
                    // swallowed, so the caller never sees them.
                    logger.warning(String.format("Error scheduling event %s", e.getMessage()));
                }
                return;
            }
            case 16: {
                // Kind 16: sets up a new video encoder session for a surface request. It resolves
                // the encoder settings and starts configuring the session; then it installs the
                // session in the recorder context and attaches a relay that reacts once
                // configuration completes. An already serviced request, or a live session for this
                // same request, skips everything and only logs a warning.
                Recorder recorder = (Recorder) arg1;
                SurfaceRequest surfaceRequest = (SurfaceRequest) arg2;
                Timebase surfaceSupplier = (Timebase) arg3;
                recorder.getClass();
                ignore: {
                    if (!surfaceRequest.isServiced()) {
                        VideoEncoderSession videoEncoderSession = recorder.recorderContext.encoderSession;
                        // Session states 0, 2 and 4, and states 1 and 3 with a different request,
                        // go on to build a new session. Any other ordinal throws
                        // IllegalStateException.
                        switch (((EncoderState) videoEncoderSession.state).ordinal()) {
                            case 0:
                            case 2:
                            case 4:
                                break;
                            case 1:
                            case 3:
                                // A session already set up for this same request is left as it is.
                                if ((SurfaceRequest) videoEncoderSession.surfaceRequest == surfaceRequest) {
                                    recorder.recorderContext.getClass();
                                    break ignore;
                                }
                                break;
                            default:
                                throw new IllegalStateException("State " + (EncoderState) videoEncoderSession.state + " is not handled");
                        }
                        RecorderContext recorderContext = recorder.recorderContext;
                        EncoderFactory encoderFactory = recorderContext.encoderFactory;
                        OrderedExecutor sequentialExecutor = recorderContext.sequentialExecutor;
                        Executor executor = recorderContext.executor;
                        VideoEncoderSession newSession = new VideoEncoderSession(encoderFactory, sequentialExecutor, executor);
                        MediaSettings mediaSettings = (MediaSettings) RecorderContext.currentValue(recorder.recorderContext.mediaSpecSource);
                        VideoSpec videoSpec = surfaceRequest.videoSpec;
                        MimeInfo mimeInfo = ConfigResolver.resolve(videoSpec, mediaSettings, recorder.recorderContext.videoCapabilities);
                        VideoSettings videoSettings = mediaSettings.videoSettings;
                        Size resolution = surfaceRequest.resolution;
                        Range frameRateRange = surfaceRequest.frameRateRange;
                        androidx.camera.core.impl.VideoProfileProxy profile = mimeInfo.profile;
                        ValueSupplier settingsSupplier;
                        // A resolved profile makes the settings come from that profile; without
                        // one, the default supplier derives them from the video settings,
                        // resolution and frame-rate range alone.
                        if (profile != null) {
                            String mimeType = mimeInfo.mimeType;
                            settingsSupplier = new IndexedSupplier(mimeType, surfaceSupplier, videoSettings, resolution, profile, videoSpec, frameRateRange, 9);
                        } else {
                            settingsSupplier = new DefaultConfigSupplier(mimeInfo.mimeType, surfaceSupplier, videoSettings, resolution, videoSpec, frameRateRange);
                        }
                        VideoEncoderSettings settings = (VideoEncoderSettings) settingsSupplier.get();
                        boolean dataSpaceQuirkEnabled = recorder.recorderContext.dataSpaceQuirkEnabled;
                        // An unspecified data space is replaced only when the context enables this
                        // handling and the registry reports the default-data-space quirk. All
                        // other fields are copied unchanged, and the copied dataSpace is then
                        // overwritten with the fallback.
                        if (settings.dataSpace == DataSpace.unspecified) {
                            MediaCodecDefaultDataSpaceQuirk quirk = (MediaCodecDefaultDataSpaceQuirk) QuirkRegistry.instance.get(MediaCodecDefaultDataSpaceQuirk.class);
                            if (dataSpaceQuirkEnabled && quirk != null) {
                                DataSpace fallback = DataSpace.fallback;
                                SettingsBuilder builder = new SettingsBuilder();
                                builder.mimeType = settings.mimeType;
                                builder.profile = settings.profile;
                                builder.inputTimebase = settings.inputTimebase;
                                builder.resolution = settings.resolution;
                                builder.colorFormat = settings.colorFormat;
                                builder.dataSpace = settings.dataSpace;
                                builder.frameRate = settings.frameRate;
                                builder.captureFrameRate = settings.captureFrameRate;
                                builder.keyFrameInterval = settings.keyFrameInterval;
                                builder.bitrate = settings.bitrate;
                                builder.dataSpace = fallback;
                                settings = builder.build();
                            }
                        }
                        // The resolved settings are stored in the context before configuration
                        // starts, whether or not configuration then succeeds.
                        recorder.recorderContext.encoderSettings = settings;
                        ListenableResult configured;
                        // A session that is not in its first state gets an already-failed future
                        // instead of being configured, and it still flows to the relay callback
                        // below.
                        if (((EncoderState) newSession.state).ordinal() != 0) {
                            String message = "configure() shouldn't be called in " + (EncoderState) newSession.state;
                            IllegalStateException error = new IllegalStateException(message);
                            configured = new FailedFuture(1, error);
                        } else {
                            newSession.state = EncoderState.INITIALIZING;
                            newSession.surfaceRequest = surfaceRequest;
                            LogUtil.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newSession);
                            // The ready and release futures are created before the encoder future
                            // starts, so the completers for both exist before any encoder work can
                            // finish.
                            newSession.readyFuture = FutureAdapter.getFuture(new CompleterCallback(newSession, 0));
                            newSession.releaseFuture = FutureAdapter.getFuture(new CompleterCallback(newSession, 1));
                            ResultFuture encoderFuture = FutureAdapter.getFuture(new IndexedAction(newSession, surfaceRequest, settings, 12));
                            // The stream callback runs on the session's sequential executor, so
                            // its handling is ordered with the other work on that executor.
                            FutureUtils.addCallback(encoderFuture, new StreamCallback(0, newSession), (OrderedExecutor) newSession.sequentialExecutor);
                            configured = FutureUtils.wrap(encoderFuture);
                        }
                        RecorderContext updatedContext = recorder.recorderContext;
                        // The new session replaces the previous one in the context even when
                        // configure failed. The relay callback runs on the context's sequential
                        // executor.
                        updatedContext.encoderSession = newSession;
                        FutureUtils.addCallback(configured, new Relay(recorder, 4, newSession), updatedContext.sequentialExecutor);
                        return;
                    }
                }
                // Reached through "break ignore" or when the request is already serviced; nothing
                // in the context changes.
                LogUtil.warn("Recorder", "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.isServiced() + " VideoEncoderSession: " + recorder.recorderContext.encoderSession + " has been configured with a persistent in-progress recording.");
                return;
            }
            case 17: {
                // Must run on the main thread: the check throws before the flag is set, so a call
                // from another thread changes nothing.
                Checks.checkState("Surface update cancellation should only occur on main thread.", ThreadUtils.isMainThread());
                ((AtomicBoolean) arg1).set(true);
                CameraListener listener = (CameraListener) arg3;
                SessionConfigBaseBuilder updates = (SessionConfigBuilder) this.arg2;
                ((ArrayList) updates.captureConfigBuilder.cameraCaptureCallbacks).remove(listener);
                updates.singleCameraCaptureCallbacks.remove(listener);
                return;
            }
            case 18: {
                // Kind 18: moves the relay's live data from the previous observer (if any) to the
                // new one, removing the old observer first so it is not left attached beside the
                // new one.
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.MutableLiveData) ((Relay) arg1).target;
                LiveDataObserverAdapter previousSource = (LiveDataObserverAdapter) this.arg2;
                if (previousSource != null) {
                    liveData.removeObserver(previousSource);
                }
                liveData.observeForever((LiveDataObserverAdapter) this.arg3);
                return;
            }
            case 19: {
                ViewGroup container = (ViewGroup) this.arg1;
                // Kind 19: both references are null-checked first. The view transition then ends
                // before the operation's special effect is marked complete.
                ContractChecks.checkNotNull(container, "$container");
                androidx.fragment.app.AnimationInfo animationInfo = (androidx.fragment.app.AnimationInfo) this.arg3;
                ContractChecks.checkNotNull(animationInfo, "this$0");
                container.endViewTransition((View) this.arg2);
                ((Operation) animationInfo.specialEffectsInfo.operation).completeSpecialEffect(animationInfo);
                return;
            }
            case 20: {
                AudioInput audioInput = (AudioInput) arg1;
                // Kind 20: the callback and executor are stored only in state ordinal 0. Ordinals
                // 1 and 2 throw AssertionError because the source has already started, and any
                // other ordinal leaves everything unchanged.
                int ordinal = audioInput.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                    }
                } else {
                    audioInput.callbackExecutor = (OrderedExecutor) arg2;
                    audioInput.callback = (Relay) this.arg3;
                }
                return;
            }
            case 21: {
                // Kind 21: sets the stream's callback and executor. The stream must not be started
                // and must not be released; either condition throws before anything changes.
                RecordingStream stream = ((BufferedStream) arg1).stream;
                StreamCallback callback = (StreamCallback) this.arg2;
                OrderedExecutor executor = (OrderedExecutor) this.arg3;
                Checks.checkState("AudioStream can not be started when setCallback.", !stream.started.get());
                stream.checkNotReleased();
                stream.callback = callback;
                stream.callbackExecutor = executor;
                // Recording callbacks are registered only on API level 29 and above. The existing
                // observer is unregistered and then registered again with the new executor; it is
                // created only when none exists yet, so one observer object is reused across
                // calls.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    RecordingObserver observer = stream.recordingObserver;
                    if (observer != null) {
                        RecordingCallbacks.unregister(stream.audioRecord, observer);
                    }
                    if (stream.recordingObserver == null) {
                        stream.recordingObserver = new RecordingObserver(stream);
                    }
                    RecordingCallbacks.register(stream.audioRecord, executor, stream.recordingObserver);
                }
                return;
            }
            case 22:
                deliverFailure();
                return;
            case 23:
                completeEncoderStop();
                return;
            case 24:
                addListener();
                return;
            case 25:
                postToExecutor();
                return;
            case 26:
                deleteDocument();
                return;
            case 27:
                setDocument();
                return;
            case 28:
                getDocument();
                return;
            default: {
                // Any other kind: applies a list of write commands as one batch. Each command is
                // turned into a delete, a patch that requires the document to exist, or a set
                // using the same option rules as setDocument, and the mutations are added in list
                // order. Commands of any other type are skipped. A null type, path, option or
                // required data map throws inside the try and is reported through ErrorReporter.
                io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp firestoreHandle = (io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp) arg1;
                List list = (List) arg2;
                MethodResult methodResult = (MethodResult) arg3;
                try {
                    FirebaseFirestore firestore = io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin.getFirestoreFromPigeon(firestoreHandle);
                    firestore.ensureClientConfigured();
                    // The writer is filled in field by field here: an empty mutation list, not
                    // committed, bound to this database.
                    BatchWriter transaction = new BatchWriter();
                    transaction.mutations = new ArrayList();
                    transaction.committed = false;
                    transaction.firestore = firestore;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        io.flutter.plugins.firebase.firestore.PigeonTransactionCommand operation = (io.flutter.plugins.firebase.firestore.PigeonTransactionCommand) iterator.next();
                        io.flutter.plugins.firebase.firestore.PigeonTransactionType type = operation.type;
                        Objects.requireNonNull(type);
                        String path = operation.path;
                        Objects.requireNonNull(path);
                        Map data = operation.data;
                        com.google.firebase.firestore.DocumentReference document2 = firestore.document(path);
                        switch (type) {
                            case DELETE_TYPE:
                                ((FirebaseFirestore) transaction.firestore).validateReference(document2);
                                transaction.verifyNotCommitted();
                                ArrayList mutations = (ArrayList) transaction.mutations;
                                WritePrecondition emptyPrecondition = WritePrecondition.none;
                                DocKey documentKey = document2.key;
                                DeleteWrite delete = new DeleteWrite(documentKey, emptyPrecondition);
                                mutations.add(delete);
                                break;
                            case UPDATE:
                                Objects.requireNonNull(data);
                                FirebaseFirestore db = (FirebaseFirestore) transaction.firestore;
                                // The update map is parsed into a field mask, values and
                                // transforms before the reference is validated; a parse failure
                                // stops the whole batch before anything is sent.
                                ParsedUpdate parsed = db.userDataReader.parseUpdateData(data);
                                db.validateReference(document2);
                                transaction.verifyNotCommitted();
                                ArrayList mutationList = (ArrayList) transaction.mutations;
                                WritePrecondition mustExist = WritePrecondition.exists(true);
                                DocKey documentKey2 = document2.key;
                                UpdateMask mask = parsed.fieldMask;
                                FieldValues updateData = parsed.data;
                                List transforms = parsed.fieldTransforms;
                                PatchWrite patch = new PatchWrite(documentKey2, updateData, mask, mustExist, transforms);
                                mutationList.add(patch);
                                break;
                            case SET:
                                io.flutter.plugins.firebase.firestore.PigeonDocumentOption setOptions = operation.option;
                                Objects.requireNonNull(setOptions);
                                Boolean mergeAll = setOptions.merge;
                                // Merge-all takes priority over merge fields, and with neither set
                                // the document is overwritten, matching setDocument.
                                if (mergeAll != null && mergeAll.booleanValue()) {
                                    Objects.requireNonNull(data);
                                    SetOptions merge = SetOptions.MERGE_ALL_FIELDS;
                                    transaction.set(document2, data, merge);
                                } else {
                                    List fields = setOptions.mergeFields;
                                    if (fields != null) {
                                        ArrayList fieldPaths = ValueUtils.toFieldPaths(fields);
                                        Objects.requireNonNull(data);
                                        SetOptions mergeFields = SetOptions.mergeFieldPaths(fieldPaths);
                                        transaction.set(document2, data, mergeFields);
                                    } else {
                                        Objects.requireNonNull(data);
                                        SetOptions overwrite = SetOptions.OVERWRITE;
                                        transaction.set(document2, data, overwrite);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // The writer is marked committed before sending, so any later write through it
                    // fails its verifyNotCommitted check.
                    transaction.verifyNotCommitted();
                    transaction.committed = true;
                    // An empty command list, or one holding only skipped types, completes at once
                    // with null without contacting the client; otherwise every mutation goes out
                    // together in one call, for example [SET a, DELETE b] as two mutations in that
                    // order.
                    TaskUtils.await(((ArrayList) transaction.mutations).size() > 0
                            ? ((FirebaseFirestore) transaction.firestore).client.r((ArrayList) transaction.mutations)
                            : TaskUtils.forResult(null));
                    methodResult.success(null);
                } catch (Exception ex) {
                    ErrorReporter.report(methodResult, ex);
                }
                return;
            }
        }
    }
}
