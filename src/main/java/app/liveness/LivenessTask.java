/*
 * Provides one Runnable type for many small deferred actions. Each instance holds a target, a
 * payload and a case number, and run() casts the target and payload to the types that case expects
 * and performs one short step. Cases 0 to 5 deliver liveness and face results to activities and
 * senders. Cases 6 to 28 handle futures, image release, camera and GL surface setup, video-source
 * state changes, executor hand-off, view updates and observable delivery. Any number not listed
 * falls to the default, which clears Firestore persistence. The creator chooses the case; a target
 * or payload of the wrong type fails with ClassCastException only when the task runs.
 */
package app.liveness;

import app.async.ClientState;
import app.async.ResultHolder;

import bridge.ResultWrapper;
import model.ResponseWrapper;
import app.camera.OutputConfig;
import app.camera.StreamCallback;

import app.common.ColorPair;
import app.common.Logs;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.executor.Executor;
import app.executor.SerialExecutor;

import app.face.ActivityHolder;
import app.face.FaceSdkManager;
import app.face.LivenessContext;

import app.facesdk.bridge.FaceSdkResultSender;

import androidx.core.util.Consumer;

import app.futures.Completer;
import app.futures.PendingFuture;

import app.gl.GlUtils;

import results.ContentValuesBuilder;
import results.FaceResult;
import app.image.ImageReleaseListener;

import app.media.ResourceHandle;

import app.mixer.DualStreamManager;
import app.mixer.Stream;

import codes.LivenessErrorCode;
import types.LivenessStatus;

import app.observe.LiveDataOwner;

import app.response.SessionResponse;

import app.session.SessionWrapper;

import app.storage.PersistenceUtil;

import app.stream.FrameListener;
import app.stream.StreamListener;
import app.stream.StreamManager;
import app.stream.SurfaceConfig;
import app.stream.SurfaceOutput;

import app.surface.SurfaceTask;

import app.tasks.DispatchTask;
import app.tasks.FrameTask;
import app.tasks.CallbackAdapter;
import app.tasks.SurfaceAttachTask;

import app.video.EncodedFrame;
import app.video.FrameConsumer;
import app.video.PendingRecording;
import app.video.PreviewStream;
import app.video.SubscriptionTarget;
import app.video.SurfaceOutputHolder;
import app.video.SurfaceProvider;
import app.video.VideoRecorder;
import app.video.VideoSourceState;

import android.app.job.JobParameters;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.ImageWriter;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.impl.SessionConfigBaseBuilder;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfigBuilder;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.LiveDataObserverAdapter;
import androidx.camera.core.impl.LiveDataResult;
import androidx.camera.core.impl.ObservableObserver;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreExceptionCode;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.ralnevio.facesdk.FaceCaptureActivity;
import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.view.NotificationTextView;

import face.errors.FaceError;
import face.errors.QualityException;

import liveness.ui.CameraScreenFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class LivenessTask implements Runnable {
    public LivenessTask(Object target, int caseId, Object payload) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Selects the switch branch in run(). Numbers 0 to 28 have their own branches, and any other
     * value reaches the default.
     */
    public final int caseId;
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        switch(caseId) {
            case 0 : {
                // A null flag array passes null on as the first flag.
                String[] faceFlags = ((DetectionState) payload).faceFlags;
                String firstFlag = faceFlags != null ? faceFlags[0] : null;
                FaceCaptureActivity faceCaptureActivity = (FaceCaptureActivity) target;
                // Marks the session stopped before follow-up work is handed to a new single-thread
                // executor, so DispatchTask code 21 runs off the thread that runs this task.
                faceCaptureActivity.sessionController.state.stopped = true;
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new DispatchTask(faceCaptureActivity, 21, firstFlag));
                executor.shutdown();
                break;
            }
        // Case 1 passes the result wrapper straight to the sector callback.
        case 1 : {
            ((SectorCallback) target).onResult((ResultWrapper) payload);
            break;
            }

            case 2 : {
                // Case 2 does nothing when the request has no activity holder.
                ActivityHolder activityHolder = ((ApiRequest) target).activity;
                if (activityHolder != null) {
                    LivenessCaptureActivity activity = activityHolder.activity;
                    activity.getClass();
                    SessionResponse startResponse = (SessionResponse) payload;
                    FaceError faceError = (FaceError) startResponse.error;
                    // A start error is wrapped in a ContentValuesBuilder of kind 6 and reported.
                    // Otherwise the activity keeps the start model and logging begins under its
                    // session id.
                    if (faceError != null) {
                        ContentValuesBuilder builder = new ContentValuesBuilder(6);
                        builder.error = faceError;
                        activity.notifyResults(builder);
                    }
                     else {
                        activity.sessionController.startModel = startResponse;
                        FaceSdkManager.getInstance().startLogging(startResponse.sessionId);
                        // When resumed is false, pendingStart records that setUpDefaults() is still
                        // owed; otherwise setUpDefaults() runs at once.
                        if (!activity.resumed) {
                            activity.pendingStart = true;
                        }
                         else {
                            activity.setUpDefaults();
                        }
                    }
                }
                break;
            }
            case 3: {
                final CallbackAdapter adapter = (CallbackAdapter)this.target;
                if (adapter != null) {
                    final ResponseWrapper sessionResult = (ResponseWrapper)this.payload;
                    // Cases 3 and 4 skip a null adapter and forward the session or detection
                    // result to its sender.
                    final FaceSdkResultSender sender = (FaceSdkResultSender)adapter.sender;
                    sender.sendSessionResult(sessionResult);
                }
                break;
            }
            case 4: {
                final CallbackAdapter adapter = (CallbackAdapter)this.target;
                if (adapter != null) {
                    final FaceResult detectionResult = (FaceResult)this.payload;
                    final FaceSdkResultSender sender = (FaceSdkResultSender)adapter.sender;

                    sender.sendDetectionResult(detectionResult);
                }
                break;
            }
            case 5: {
                final ApiRequestFactory factory = (ApiRequestFactory)this.target;
                final LivenessContext livenessContext = factory.receiver;

                    if (livenessContext == null) {
                        FaceSdkManager.getInstance().logger.error("Cannot return livenessApiCallback to null");
                    }
                     else {
                    final LivenessCaptureActivity activity = livenessContext.activity;

                            FaceSdkManager.getInstance().logger.info("Liveness api callback called");
                            // Clears livenessActive before any early exit below, so it is reset even when the
                            // activity has already finished.
                            activity.livenessActive = false;

                        // When face detection is not active, clearing livenessActive is the only
                        // effect of this case.
                        if (activity.faceDetectionActive) {
                            // The payload is a SessionWrapper whose target is the result builder.
                            // The builder's transactionId serves as the video id.
                            final ContentValuesBuilder result = (ContentValuesBuilder) ((SessionWrapper) this.payload).target;

                        final String videoId = result.transactionId;
                        // pendingVideos pairs a video id with another party's arrival. If an entry
                        // exists, sendLivenessVideo() is called; otherwise this id is stored so the later arrival can find
                        // it.
                        final String pendingVideo = (String) activity.pendingVideos.get(videoId);

                            if (pendingVideo != null) {
                                // attemptCount is passed along with the encoder, the stored entry
                                // and the video id.
                                activity.sendLivenessVideo(activity.videoEncoder, pendingVideo, videoId, activity.attemptCount);
                            }
                             else {
                                activity.pendingVideos.put(videoId, videoId);
                            }

                            FaceSdkManager.getInstance().logger.info("Ready to send video: " + videoId);
                        // The result is kept in lastResult only while the activity is not finished and the
                        // session token is set.
                        if (activity.finishRequested) {
                            FaceSdkManager.getInstance().logger.info("Activity has already finished");
                        }
                         else if (livenessContext.settings.image == null) {
                            FaceSdkManager.getInstance().logger.info("Base64 image is null");
                        }
                         else {
                        activity.lastResult = result;
                        // Hands orientation back to the sensor once a result is stored, but only
                        // if it had been locked.
                        if (activity.orientationLocked) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }

                            // Any non-PASSED status ends in notifyResults() unless canRetry() holds and
                            // the error is neither an API failure nor a missing license. In that case
                            // showFailedResults() gets the resource ids picked by the quality error
                            // kind.
                            if ((LivenessStatus) result.status != LivenessStatus.PASSED) {
                                final FaceError error = (FaceError) result.error;
                                if (error != null && ((LivenessErrorCode) error.code == LivenessErrorCode.API_CALL_FAILED || (LivenessErrorCode) error.code == LivenessErrorCode.NO_LICENSE)) {
                                    activity.notifyResults(activity.lastResult);
                                }
                                 else if (activity.canRetry()) {
                                            final FaceError faceError2 = (FaceError) result.error;
                                            final QualityException quality = faceError2 != null ? (QualityException) faceError2.cause : null;
                                            int[] messageIds = null;
                                            // With no quality info, or an unlisted kind,
                                            // showFailedResults() receives null.
                                            if (quality != null) {
                                                // UNDEFINED gets the same two ids as the first
                                                // group, built element by element.
                                                switch (quality.error) {
                                                    case ELECTRONIC_DEVICE_DETECTED: case NOT_MATCHED: case WRONG_VIEW: case WRONG_GEO: case WRONG_OF: case IMAGES_COUNT_LIMIT_EXCEEDED: {
                                                        messageIds = new int[]{2131689557, 2131689559};
                                                        break;
                                                    }
                                                    case CLOSED_EYES_DETECTED: case FOREHEAD_GLASSES_DETECTED: case HIGH_ASYMMETRY: case FACE_OVER_EMOTIONAL: case SUNGLASSES_DETECTED: case SMALL_AGE:
                                                    case HEADDRESS_DETECTED: case MEDICINE_MASK_DETECTED: case OCCLUSION_DETECTED: case ART_MASK_DETECTED: case MOUTH_OPENED: {
                                                        messageIds = new int[]{2131689559};
                                                        break;
                                                    }
                                                    case LOW_QUALITY: case TRACK_BREAK: {
                                                        messageIds = new int[]{2131689557};
                                                        break;
                                                    }
                                                    case UNDEFINED: {
                                                        messageIds = new int[2];
                                                        messageIds[0] = 2131689557;
                                                        messageIds[1] = 2131689559;
                                                        break;
                                                    }
                                                    default:
                                                        break;
                                                }
                                            }
                                            activity.showFailedResults(messageIds);
                                        }
                                         else {
                                    activity.notifyResults(activity.lastResult);
                                        }
                                    }
                             else {
                                activity.notifyResults(activity.lastResult);
                            }
                         }
                    }
                }
                                break;
            }
            // Case 6 completes the completer with null first, then cancels the pending future with
            // interruption allowed.
            case 6: {
                ((Completer) this.target).set(null);
                ((PendingFuture) this.payload).cancel(true);
                break;
            }
            // Case 7 hands the image writer back to the release listener.
            case 7: {
                ((ImageReleaseListener) this.target).onImageReleased((ImageWriter) this.payload);
                break;
            }
        // Case 8 sets the payload drawable as the hint label's background.
        case 8 : {
            ((CameraScreenFragment) target).hintLabel.setBackground((Drawable) payload);
            break;
            }
        // Case 9 registers the payload as a listener on the stream manager.
        case 9 : {
            ((StreamManager) target).listeners.add((StreamListener) payload);
            break;
            }

        // Case 10 obtains a surface from the output, with SurfaceTask code 1 as its callback on
        // the manager's executor. The surface is set on the renderer and stored in the map keyed
        // by that output.
        case 10: {
                final StreamManager manager = (StreamManager) this.target;
                final Executor executor = manager.executor;
                final SurfaceOutput output = (SurfaceOutput) this.payload;
                final Surface surface = output.getSurface(executor, new SurfaceTask(manager, 1, output));

                manager.renderer.setSurface(surface);
                manager.surfaces.put(output, surface);
                break;
            }
            // Case 11 counts the new input, binds the renderer's GL context and checks its owner,
            // then wraps the renderer's texture id in a SurfaceTexture.
            case 11 : {
                StreamManager manager = (StreamManager) target;
                manager.inputCount++;
                SurfaceConfig surfaceConfig = manager.renderer;

                GlUtils.makeCurrent(surfaceConfig.context, true);
                GlUtils.check(surfaceConfig.owner);
                SurfaceTexture surfaceTexture = new SurfaceTexture(surfaceConfig.textureId);

                OutputConfig outputConfig = (OutputConfig) payload;

                Size size = outputConfig.resolution;
                // The buffer takes the requested resolution, for example 1280 by 720 for a
                // 1280x720 output.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());

                Surface surface = new Surface(surfaceTexture);
                FrameTask frameTask = new FrameTask(manager, 19, outputConfig);

                Executor executor = manager.executor;
                outputConfig.setListener(executor, frameTask);
                // The FrameListener receives the texture and surface together with the output, and
                // frame-available callbacks run on the manager's frameHandler.
                outputConfig.provideSurface(surface, executor, new FrameListener(manager, outputConfig, surfaceTexture, surface));
                surfaceTexture.setOnFrameAvailableListener(manager, manager.frameHandler);
                break;
            }
            case 12: {
                // Case 12 wraps the output in a StreamCallback and passes it to the consumer held
                // in the AtomicReference.
                final SurfaceOutput surfaceOutput = (SurfaceOutput) this.target;
                surfaceOutput.getClass();
                ((Consumer<Object>) ((AtomicReference) this.payload).get()).accept(new StreamCallback(surfaceOutput));
                break;
            }
            // Case 13 works like case 11, but the output's primary flag picks which of the two
            // textures is wrapped.
            case 13 : {
                DualStreamManager manager = (DualStreamManager) target;
                manager.inputCount++;
                OutputConfig outputConfig = (OutputConfig) payload;
                Stream stream = manager.renderer;

                GlUtils.makeCurrent(stream.context, true);
                GlUtils.check(stream.owner);
                boolean primary = outputConfig.primary;
                int textureId = primary ? stream.primaryTextureId : stream.secondaryTextureId;
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                Size size = outputConfig.resolution;
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                SurfaceAttachTask attachTask = new SurfaceAttachTask(manager, surfaceTexture, surface);
                outputConfig.provideSurface(surface, manager.executor, attachTask);
                // Only the secondary texture gets a frame-available listener; the primary one is
                // only stored.
                if (primary) {
                    manager.primaryTexture = surfaceTexture;
                } else {
                    manager.secondaryTexture = surfaceTexture;
                    surfaceTexture.setOnFrameAvailableListener(manager, manager.frameHandler);
                }
                break;
            }
            // Case 14 matches case 10, but uses SurfaceTask code 2 for the dual-stream manager.
            case 14 : {
                DualStreamManager manager = (DualStreamManager) target;
                Executor executor = manager.executor;
                SurfaceOutput output = (SurfaceOutput) payload;
                Surface surface = output.getSurface(executor, new SurfaceTask(manager, 2, output));
                manager.renderer.setSurface(surface);
                manager.surfaces.put(output, surface);
                break;
            }
        // Case 15 reports the job as finished without asking for it to be rescheduled.
        case 15: {
            ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
            break;
        }
            case 16 : {
                // Case 16 stores the new source state first and acts only if it differs from the
                // old one.
                VideoRecorder videoRecorder = (VideoRecorder) target;
                VideoSourceState state = videoRecorder.sourceState;
                VideoSourceState newState = (VideoSourceState) payload;
                videoRecorder.sourceState = newState;
                if (state != newState) {
                    Logs.debug("Recorder", "Video source has transitioned to state: " + newState);
                    if (newState == VideoSourceState.INACTIVE) {
                        // Without a stop request, an uncancelled pending recording is marked
                        // cancelled, its future is cancelled without interruption, and the
                        // recording is reset.
                        if (videoRecorder.stopRequest == null) {
                            PendingRecording pendingRecording = videoRecorder.pendingRecording;
                            if (pendingRecording != null) {
                                if (!pendingRecording.cancelled) {
                                    pendingRecording.cancelled = true;
                                    Future future = pendingRecording.future;
                                    if (future != null) {
                                        future.cancel(false);
                                        pendingRecording.future = null;
                                    }
                                }
                                videoRecorder.pendingRecording = null;
                            }
                            videoRecorder.resetRecording(false);
                        }
                         else {
                            // With a stop request in place, the stop is flagged as pending, and
                            // the consumer, if one exists, is stopped with code 4.
                            videoRecorder.stopPending = true;
                            FrameConsumer frameConsumer = videoRecorder.consumer;
                            if (frameConsumer != null) {
                                videoRecorder.stopWith(frameConsumer, 4, null);
                            }
                        }
                    }
                     else if (newState == VideoSourceState.ACTIVE_NON_STREAMING) {
                        Future timeoutFuture = videoRecorder.timeoutFuture;
                        // cancel(false) returns true only if the timeout had not yet run, and only
                        // then is the held resource released.
                        if (timeoutFuture != null && timeoutFuture.cancel(false)) {
                            ResourceHandle resource = videoRecorder.resource;
                            if (resource != null) {
                                VideoRecorder.release(resource);
                            }
                        }
                    }
                } else {
                    Logs.debug("Recorder", "Video source transitions to the same state: " + newState);
                }
                break;
            }
            // Case 17 forwards the payload runnable to the serial executor.
            case 17: {
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable task = (Runnable) this.payload;
                serialExecutor.execute(task);
                break;
            }
            // Case 18 passes the encoded frame to the consumer's acceptor.
            case 18 : {
                FrameConsumer frameConsumer = (FrameConsumer) target;
                frameConsumer.frameAcceptor.accept((EncodedFrame) payload);
                break;
             }
             case 19: {
                // Case 19 resets only when the payload is the surface the preview currently holds,
                // so a stale surface is ignored.
                PreviewStream previewStream = (PreviewStream) target;
                if (payload == previewStream.surface) {
                    previewStream.resetSurface();
                }
                break;
            }
            // Case 20 removes the target from both the repeating and the single capture callback
            // lists.
            case 20: {
                SubscriptionTarget subscriptionTarget = (SubscriptionTarget) this.target;
                subscriptionTarget.getClass();
                SessionConfigBaseBuilder activeSubscription = (SessionConfigBuilder) this.payload;
                ((ArrayList) activeSubscription.captureConfigBuilder.cameraCaptureCallbacks).remove(subscriptionTarget);
                activeSubscription.singleCameraCaptureCallbacks.remove(subscriptionTarget);
                break;
            }
            // Case 21 sets the payload surface on the provider's output holder.
            case 21: {
                SurfaceProvider surfaceProvider = (SurfaceProvider) this.target;
                SurfaceOutputHolder surfaceOutputHolder = (SurfaceOutputHolder) surfaceProvider.sourceHolder;
                Surface surface = (Surface) this.payload;
                surfaceOutputHolder.output.setSurface(surface);
                break;
            }
            // Case 22 sets the text before showing the view.
            case 22: {
                ((NotificationTextView) this.target).setText((String) this.payload);
                ((NotificationTextView) this.target).setVisibility(View.VISIBLE);
                break;
            }
            // Case 23 removes one capture handle from the set of open handles.
            case 23: {
                ColorPair colorPair = (ColorPair) this.target;
                CameraInternal captureHandle = (CameraInternal) this.payload;
                Object lock = colorPair.lock;
                // The lock on colorPair.lock guards the handle set. When the last handle goes,
                // the completer fires once and both references are cleared, so it cannot be
                // completed twice.
                synchronized (lock) {
                    ((HashSet) colorPair.openHandles).remove(captureHandle);
                    if (((HashSet) colorPair.openHandles).isEmpty()) {
                        ((Completer) colorPair.closeCompleter).getClass();
                        ((Completer) colorPair.closeCompleter).set(null);
                        colorPair.closeCompleter = null;
                        colorPair.closeFuture = null;
                    }
                }
                break;
            }
            // Case 24 delivers the stored value to the observer.
            case 24: {
                ObservableObserver futureCallback = (ObservableObserver) this.payload;
                ConstantObservable valueFuture = (ConstantObservable) this.target;
                valueFuture.getClass();
                try {
                    // The two if (false) throws never run. The catch clauses below would route an
                    // ExecutionException or InterruptedException to onError.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    futureCallback.onNewData(valueFuture.valueFuture.value);
                }
                catch (ExecutionException e) {
                    futureCallback.onError(e);
                }
                catch (InterruptedException e) {
                    futureCallback.onError(e);
                }
                break;
            }
        // Case 25 waits for the surface's termination.
        case 25: {
                this.reportSurfaceTermination();
                break;
            }
            // Case 26 detaches the observer adapter from the live data.
            case 26: {
                ((LiveDataOwner) this.target).liveData.removeObserver((LiveDataObserverAdapter) this.payload);
                break;
            }
             // Case 27 completes with the current value, or with an IllegalStateException when no
             // value has been set yet.
             case 27: {
                final LiveDataResult value = ((LiveDataOwner) this.target).liveData.getValue();
                final Completer completer = (Completer) this.payload;
                if (value == null) {
                    completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                }
                 else {
                    completer.set(value.value);
                }
                break;
            }
            // Case 28 delivers the value only while the adapter is still active, and drops it
            // otherwise.
            case 28 : {
                LiveDataObserverAdapter wrapper = (LiveDataObserverAdapter) target;
                if (wrapper.active.get()) {
                    LiveDataResult swapListener = (LiveDataResult) payload;
                    swapListener.getClass();
                    wrapper.observer.onNewData(swapListener.value);
                }
                break;
            }
            // The default branch clears persistence only when there is no client or the client is
            // not running. Otherwise the task fails with FAILED_PRECONDITION, and on success it
            // completes with null.
            default : {
                FirebaseFirestore firestore = (FirebaseFirestore) target;
                TaskCompletionSource completer = (TaskCompletionSource) payload;
                firestore.getClass();
                try {
                    if (firestore.client != null && ((ClientState) ((ResultHolder) firestore.client.e).value).isRunning()) {
                        throw new FirebaseFirestoreException("Persistence cannot be cleared while the firestore instance is running.", FirebaseFirestoreExceptionCode.FAILED_PRECONDITION);
                    }
                    PersistenceUtil.clear(firestore.appName, firestore.databaseId, firestore.persistenceKey);
                    completer.setResult(null);
                }
                catch (FirebaseFirestoreException e) {
                    completer.setException(e);
                }
                break;
            }
        }
    }

    // DeferrableSurface
    private final void reportSurfaceTermination() {
        // Blocks on the termination future. On success it decrements the global total count and
        // logs both counts. On any exception it logs the stack passed as payload and throws
        // IllegalArgumentException while holding the surface's lock, with its closed state and use
        // count.
        DeferrableSurface deferrableSurface = (DeferrableSurface) target;
        String stack = (String) payload;
        deferrableSurface.getClass();
        try {
            deferrableSurface.terminationFuture.get();
            deferrableSurface.printGlobalDebugCounts("Surface terminated", DeferrableSurface.TOTAL_COUNT.decrementAndGet(), DeferrableSurface.USED_COUNT.get());
        } catch (Exception e) {
            Logs.error("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stack);
            synchronized (deferrableSurface.lock) {
                throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, Boolean.valueOf(deferrableSurface.closed), Integer.valueOf(deferrableSurface.useCount)), e);
            }
        }
    }


}
