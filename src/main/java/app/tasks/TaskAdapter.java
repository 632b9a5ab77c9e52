/*
 * Gathers many unrelated asynchronous callbacks into one class: each instance holds an owner, a
 * payload and a kind, and each callback method casts owner and payload to the types it expects.
 * Methods that serve several callbacks switch on kind and send any unlisted value to a default
 * branch; the remaining methods ignore kind. Results move onward by completing futures or task
 * sources, replying on channels, updating stored settings or writing to a SQLite event store. The
 * creator must pair the method it calls with matching owner and payload types, since a mismatch
 * throws ClassCastException when the cast runs.
 */
package app.tasks;

import app.camera2.BackgroundExecutors;
import app.camera2.ChannelErrors;
import app.camera2.ErrorDetails;
import app.camera2.TaskUtils;
import app.face.FaceSdkManager;
import kotlin.jvm.internal.Ref;
import app.facesdk.bridge.ConfigHolder;
import app.facesdk.bridge.ChannelOwner;
import app.facesdk.bridge.UiClickListener;
import app.liveness.SectorCallback;
import app.session.LibraryVersion;
import app.session.SessionWrapper;
import app.session.VersionNameProvider;
import bridge.ResultListener;
import bridge.ResultWrapper;
import builders.FieldsBuilder;
import callbacks.FutureAdapter;
import capture.CaptureProcessor;
import capture.CaptureResolver;
import capture.Renderer;
import channels.ErrorSink;
import channels.MessageReply;
import collections.KeyedMap;
import common.ResultJsonConverter;
import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;
import completion.CompleterForwarder;
import components.Registration;
import components.ValueFactory;
import concurrent.FutureHandle;
import config.ConfigCache;
import config.ConfigSnapshot;
import config.FetchHandler;
import config.FetchMetadata;
import config.RealtimeClient;
import configerrors.RealtimeException;
import configerrors.ThrottledException;
import containers.ContentValuesBuilder;
import core.CameraRuntime;
import core.ConfigState;
import core.InitTask;
import core.SurfaceInfoListener;
import core.SurfaceRequestInfo;
import core.TransformInfo;
import eventstore.EventDatabase;
import eventstore.EventMetadata;
import eventstore.GuardedWork;
import eventstore.StoreSettings;
import eventstore.StoredEvent;
import events.Event;
import events.EventHandler;
import face.errors.FaceError;
import futures.CompleterBinder;
import futures.FutureCompleter;
import futureutils.AsyncTransform;
import futureutils.FailedFuture;
import futureutils.FutureUtils;
import gl.GlChecks;
import gl.InputFormat;
import imaging.CaptureCoordinator;
import imaging.CaptureStage;
import jobs.CancellableWork;
import jobs.DeferredWork;
import listeners.CompletionCallback;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import messaging.IntentHandler;
import messaging.PendingRequests;
import methods.MethodResult;
import parsers.ResponseParser;
import priority.EventPriority;
import runnables.IndexedRunnable;
import state.Flag;
import storage.DatabaseFunction;
import taskapi.CompleteListener;
import taskapi.FailureListener;
import taskapi.SuccessStep;
import taskapi.TaskHandle;
import taskapi.TaskSource;
import taskapi.TaskStep;
import transport.EventContext;
import transport.EventRecord;
import uploads.EventUploader;
import video.StreamCallback;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.util.Objects;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same kind number can mean different things in different methods; for example, any kind other
 * than 3, 5 or 24 takes the DeferredWork branch of attachCallback.
 */
public final class TaskAdapter implements FailureListener, CompleterBinder, androidx.camera.core.impl.OnImageAvailableListener, CompleteListener, TaskStep, ValueFactory, SectorCallback, SuccessStep, SurfaceInfoListener, DatabaseFunction, GuardedWork, AsyncTransform, EventHandler, MessageReply, InitCallback {
    // Selects which of the callbacks this instance performs.
    public final int kind;
    /**
     * First collaborator, cast per method to a parser, database, runtime, handler, plugin or
     * similar.
     */
    public final Object owner;
    /**
     * Second value, cast per method; in many branches it is the listener, sink or result that
     * receives the outcome.
     */
    public final Object payload;

    public TaskAdapter(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * On success, parses the body and passes the parsed value to the listener, while a parse
     * exception is logged through the SDK manager and reported as onError with its message. On
     * failure, a null listener ends the call silently; a null body gets the fixed message,
     * otherwise the wrapper's error text is used.
     */
    @Override
    public void onResult(ResultWrapper outcome) {
        ResponseParser parser = (ResponseParser) this.owner;
        boolean success = outcome.success;
        String body = outcome.data;
        ResultListener callback = (ResultListener) this.payload;
        if (success) {
            try {
                callback.onSuccess(parser.parse(body));
            } catch (Exception e) {
                FaceSdkManager.getInstance().logger.logException(e);
                callback.onError(e.getMessage());
            }
        } else {
            String message;
            if (body == null) {
                if (callback == null) {
                    return;
                }
                message = "Response json in null";
            } else {
                message = outcome.getError();
                if (callback == null) {
                    return;
                }
            }
            callback.onError(message);
        }
    }

    /**
     * Receives the open SQLite database. Loads up to loadBatchSize events for the context's own
     * priority first, tops up from the other priorities in enum order, then merges each event's
     * metadata rows into its record.
     */
    @Override
    public Object applyTo(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventDatabase eventDatabase = (EventDatabase) this.owner;
        StoreSettings settings = eventDatabase.config;
        EventContext context = (EventContext) this.payload;
        ArrayList events = eventDatabase.loadEvents(database, context, settings.loadBatchSize);
        EventPriority[] values = EventPriority.values();
        for (EventPriority priority : values) {
            // The context's own priority was already loaded above, so it is skipped here.
            if (priority != context.priority) {
                // Example: with loadBatchSize 50 and 30 events already loaded, the next priority
                // may add at most 20; once the list is full the loop stops.
                int size = settings.loadBatchSize - events.size();
                if (size <= 0) {
                    break;
                }
                FieldsBuilder builder = EventContext.builder();
                builder.setKey(context.backendName);
                if (priority != null) {
                    builder.priority = priority;
                    builder.extras = context.extras;
                    events.addAll(eventDatabase.loadEvents(database, builder.build(), size));
                } else {
                    throw new NullPointerException("Null priority");
                }
            }
        }
        HashMap metadataById = new HashMap();
        // Builds one IN clause from the collected ids, e.g. ids 4, 7 and 9 give "event_id IN
        // (4,7,9)".
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        // One query fetches name and value pairs for every loaded event; columns 0, 1 and 2 are
        // read below as event_id, name and value.
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        // The cursor is closed in finally, so it is released even if reading a row throws.
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                Set set = (Set) metadataById.get(Long.valueOf(eventId));
                // Groups rows by event id, creating the set the first time an id appears.
                if (set == null) {
                    set = new HashSet();
                    metadataById.put(Long.valueOf(eventId), set);
                }
                set.add(new EventMetadata(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // Replaces events in place through the iterator, which keeps their order; events without
        // metadata stay as loaded.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent event = (StoredEvent) listIterator.next();
            if (metadataById.containsKey(Long.valueOf(event.id))) {
                ContentValuesBuilder recordBuilder = event.record.toBuilder();
                long id = event.id;
                for (EventMetadata metadata : (Set<EventMetadata>) metadataById.get(Long.valueOf(id))) {
                    recordBuilder.put(metadata.name, metadata.value);
                }
                EventRecord record = recordBuilder.build();
                listIterator.set(new StoredEvent(id, event.context, record));
            }
        }
        return events;
    }

    /**
     * Each branch arranges for the completer to be finished later and returns a label: a string
     * for kinds 3, 5 and 24, and the payload by default.
     */
    @Override
    public Object attachCallback(FutureCompleter completer) {
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 3:
                // Kind 3: the start time is captured here and passed into the init task, which
                // runs on the runtime's own executor; that executor is also handed to the task.
                CameraRuntime runtime = (CameraRuntime) owner;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Context context = (Context) payload;
                Executor executor = runtime.executor;
                executor.execute(new InitTask(runtime, context, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            case 5:
                // Kind 5: hands the completer out through the shared AtomicReference, so whoever
                // holds that reference can complete the surface-recreation future; the label
                // includes the request's hash code.
                SurfaceRequestInfo request = (SurfaceRequestInfo) owner;
                ((AtomicReference) payload).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            case 24:
                // Kind 24: stores the completer's hash in the capture tag bundle under the
                // stream-update key, and the returned label repeats it in hex, e.g. hash 255 ends
                // the label with "[0xff]".
                Integer hash = completer.hashCode();
                androidx.camera.core.impl.SessionConfigBuilder sessionConfig = (androidx.camera.core.impl.SessionConfigBuilder) payload;
                ((androidx.camera.core.impl.MutableTagBundle) sessionConfig.captureConfigBuilder.tagBundle).tagMap
                        .put("androidx.camera.video.VideoCapture.streamUpdate", hash);
                // The same done flag goes to both the capture callback and the cancellation
                // runnable, which runs on the direct executor if the completer is cancelled.
                AtomicBoolean done = new AtomicBoolean(false);
                StreamCallback callback = new StreamCallback(done, completer, sessionConfig);
                completer.addCancellationListener(new IndexedRunnable(done, sessionConfig, callback, 17), BackgroundExecutors.directExecutor());
                sessionConfig.captureConfigBuilder.addCameraCaptureCallback(callback);
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                        Integer.valueOf(completer.hashCode()));
            default:
                // Default: registers a forwarder that finishes the completer from the deferred
                // work's outcome, and returns the payload itself as the label.
                CancellableWork work = (DeferredWork) owner;
                work.registerHandler(false, true, new CompleterForwarder(completer, 1, work));
                return payload;
        }
    }

    /**
     * Fans each event out to two handlers in order, owner first and then payload; if the first
     * throws, the second is not called.
     */
    @Override
    public void forwardEvent(Event event) {
        ((EventHandler) this.owner).forwardEvent(event);
        ((EventHandler) this.payload).forwardEvent(event);
    }

    /**
     * Chooses YUV input only when the surface request's processing is active and the transform
     * reports processed; otherwise it uses DEFAULT.
     */
    @Override
    public void updateCaptureFormat(TransformInfo info) {
        CaptureProcessor processor = (CaptureProcessor) this.owner;
        InputFormat format = InputFormat.DEFAULT;
        if (((SurfaceRequestInfo) this.payload).processing.isActive() && info.processed) {
            format = InputFormat.YUV;
        }
        Renderer renderer = processor.renderer;
        // Both checks come before any renderer state is touched: the renderer must be initialized,
        // and the call must run on its GL thread.
        GlChecks.ensureState(renderer.initialized, true);
        GlChecks.ensureThread(renderer.glThread);
        // Reconfigures only on an actual change, so repeated identical updates cost nothing beyond
        // the checks.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.reconfigure(renderer.outputs);
        }
    }

    @Override
    public Object buildValue(ContentValuesBuilder container) {
        switch (this.kind) {
            // Kind 12: builds a LibraryVersion from the name held in owner and a version read
            // through the Context taken from the container.
            case 12:
                Context context = (Context) container.get(Context.class);
                String version = ((VersionNameProvider) this.payload).getVersionName(context);
                return new LibraryVersion((String) this.owner, version);
            default:
                // Default: delegates to the registration's factory inside a named trace section;
                // finally keeps endSection paired with beginSection even when the factory throws.
                String traceName = (String) this.owner;
                Registration registration = (Registration) this.payload;
                try {
                    Trace.beginSection(traceName);
                    return registration.factory.buildValue(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public FutureHandle apply(Object obj) {
        CaptureStage captureStage = (CaptureStage) this.owner;
        ArrayList captureConfigs = (ArrayList) this.payload;
        // Only the first capture config is consulted for quality and rotation, and an empty list
        // throws IndexOutOfBoundsException here.
        androidx.camera.core.impl.OptionsBundle options = ((androidx.camera.core.impl.CaptureConfig) captureConfigs.get(0)).implementationOptions;
        androidx.camera.core.impl.ConfigOption qualityOption = androidx.camera.core.impl.CaptureConfig.OPTION_JPEG_QUALITY;
        // Falls back to the default when the option is not set.
        Object quality = 100;
        try {
            quality = options.retrieveOption(qualityOption);
        } catch (IllegalArgumentException e) {}
        Integer qualityValue = (Integer) quality;
        // A stored null value gets past the catch and fails here with NullPointerException.
        Objects.requireNonNull(qualityValue);
        int jpegQuality = qualityValue;
        androidx.camera.core.impl.OptionsBundle options2 = ((androidx.camera.core.impl.CaptureConfig) captureConfigs.get(0)).implementationOptions;
        androidx.camera.core.impl.ConfigOption rotationOption = androidx.camera.core.impl.CaptureConfig.OPTION_ROTATION;
        Object rotation = 0;
        try {
            rotation = options2.retrieveOption(rotationOption);
        } catch (IllegalArgumentException e) {}
        Integer rotationValue = (Integer) rotation;
        Objects.requireNonNull(rotationValue);
        int rotationDegrees = rotationValue;
        // The coordinator is read through its ObjectRef at call time; a null pipeline yields a
        // failed future instead of a capture.
        FieldsBuilder pipeline = ((CaptureCoordinator) ((Ref.ObjectRef) captureStage.coordinatorRef).element).pipeline;
        if (pipeline != null) {
            CaptureProcessor processor = (CaptureProcessor) pipeline.target;
            // Example: quality 95 and rotation 90 go with the pipeline's processor into the
            // resolver, and the future it produces is returned wrapped.
            return FutureUtils.wrap(FutureAdapter.getFuture(new CaptureResolver(jpegQuality, rotationDegrees, processor)));
        }
        Exception exception = new Exception("Failed to take picture: pipeline is not ready.");
        return new FailedFuture(1, exception);
    }

    /**
     * Clears the flag before dispatching, so code that checks it during a synchronous dispatch
     * already sees it inactive.
     */
    public void cancelAndDispatch(StatusUpdate update) {
        ((Flag) this.owner).active = false;
        ((StatusDispatcher) this.payload).dispatch(update);
    }

    /**
     * Ignores the reader argument and passes the owner to the payload listener instead.
     */
    @Override
    public void onImageAvailable(androidx.camera.core.impl.ImageReaderProxy state) {
        switch (this.kind) {
            // Kind 4 treats owner as a ConfigState, and any other kind treats it as the compat
            // implementation.
            case 4:
                ConfigState configState = (ConfigState) this.owner;
                ((androidx.camera.core.impl.OnImageAvailableListener) this.payload).onImageAvailable(configState);
                return;
            default:
                CameraCompatBaseImpl measurementState = (CameraCompatBaseImpl) this.owner;
                ((androidx.camera.core.impl.OnImageAvailableListener) this.payload).onImageAvailable(measurementState);
                return;
        }
    }

    /**
     * Reports the exception on the payload's error sink under the fixed channel code, with details
     * built from the exception, and only then completes the callback with null.
     */
    @Override
    public void onError(Exception exc) {
        CompletionCallback callback = (CompletionCallback) this.owner;
        HashMap details = ErrorDetails.fromException(exc);
        String message = exc.getMessage();
        ((ErrorSink) this.payload).error("firebase_firestore", message, details);
        callback.complete(null);
    }

    @Override
    public void onEventResult(TaskHandle task) {
        switch (this.kind) {
            // Kind 7: passes a successful task's result straight through. On failure, details
            // always carry code "unknown" plus the exception message, or a generic message when
            // the task has no exception, in which case the top-level message is null.
            case 7:
                boolean successful = task.isSuccessful();
                MethodResult result = (MethodResult) this.payload;
                if (successful) {
                    result.success(task.getResult());
                    return;
                }
                Throwable exception = task.getException();
                String message = exception != null ? exception.getMessage() : null;
                HashMap details = new HashMap<>();
                details.put("code", "unknown");
                if (exception != null) {
                    details.put("message", exception.getMessage());
                } else {
                    details.put("message", "An unknown error has occurred.");
                }
                result.error("firebase_messaging", message, details);
                return;
            default:
                // Default: hands the intent from payload to the owner's handler without looking at
                // the task's outcome.
                IntentHandler handler = (IntentHandler) this.owner;
                Intent intent = (Intent) this.payload;
                handler.handle(intent);
                return;
        }
    }

    /**
     * Reads a channel reply. A list with more than one element is an error of code, message and
     * details; otherwise a null first element becomes "null-error" and a non-null one is the
     * success value. Any non-list reply, including null, becomes a connection error for the
     * channel name held in payload.
     */
    @Override
    public void onMethodResult(Object reply) {
        boolean isList = reply instanceof List;
        io.flutter.plugins.googlemaps.Result result = (io.flutter.plugins.googlemaps.Result) this.owner;
        Object channelName = this.payload;
        if (isList) {
            List list = (List) reply;
            if (list.size() > 1) {
                result.error(new io.flutter.plugins.googlemaps.FlutterError((String) list.get(0), (String) list.get(1), list.get(2)));
                return;
            } else if (list.get(0) == null) {
                result.error(new io.flutter.plugins.googlemaps.FlutterError("null-error", "Flutter api returned null value for non-null return value.", ""));
                return;
            } else {
                result.success((io.flutter.plugins.googlemaps.FlutterApiReplyValue) list.get(0));
                return;
            }
        }
        result.error(ChannelErrors.createConnectionError((String) channelName));
    }

    @Override
    public Object onTaskComplete(TaskHandle task) {
        switch (this.kind) {
            case 9:
                // Kind 9: removes the request key while holding the PendingRequests lock, then
                // passes the task through unchanged.
                PendingRequests requests = (PendingRequests) this.owner;
                String key = (String) this.payload;
                synchronized (requests) {
                    ((KeyedMap) requests.pending).remove(key);
                    return task;
                }
            // Kind 15 records the fetch outcome and returns the same task, so the chain continues
            // with it.
            case 15:
                recordFetchStatus(task);
                return task;
            case 16:
                HashMap map = (HashMap) this.payload;
                return ((FetchHandler) this.owner).fetchIfNeeded(task, 0L, map);
            // Kind 17 ignores the incoming task and works from the connection task held in
            // payload.
            case 17:
                return retryRealtimeConnect(task);
            default:
                // Default: wraps a successful task's map result in an aggregate snapshot on the
                // task source, or passes a failed task's exception on. The return value is null
                // either way, so only the source carries the outcome.
                com.google.firebase.firestore.AggregateQuery firestore = (com.google.firebase.firestore.AggregateQuery) this.owner;
                TaskSource source = (TaskSource) this.payload;
                if (task.isSuccessful()) {
                    source.setResult(new com.google.firebase.firestore.AggregateQuerySnapshot(firestore, (Map) task.getResult()));
                    return null;
                }
                source.setException(task.getException());
                return null;
        }
    }

    /**
     * On success, writes status -1 and the given date in milliseconds under the metadata lock. On
     * failure, marks throttled or failed by exception type, and does nothing if the task has no
     * exception. Every path returns the task unchanged.
     */
    private final Object recordFetchStatus(TaskHandle task) {
        FetchHandler fetchHandler = (FetchHandler) this.owner;
        Date date = (Date) this.payload;
        if (task.isSuccessful()) {
            FetchMetadata metadata = fetchHandler.metadata;
            synchronized (metadata.lock) {
                metadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception == null) {
                return task;
            }
            if (exception instanceof ThrottledException) {
                fetchHandler.metadata.markThrottled();
            } else {
                fetchHandler.metadata.markFailed();
            }
        }
        return task;
    }

    /**
     * A failed connection task becomes an IOException, which is only logged and leaves statusCode
     * null. On HTTP 200 the retry budget is reset to 8, backoff is cleared and a listener is
     * started on the connection.
     */
    private final Object retryRealtimeConnect(TaskHandle task) {
        RealtimeClient client = (RealtimeClient) this.owner;
        TaskHandle connectionTask = (TaskHandle) this.payload;
        HttpURLConnection connection = null;
        Integer statusCode = null;
        try {
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            client.setConnecting(true);
            connection = (HttpURLConnection) connectionTask.getResult();
            statusCode = connection.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                synchronized (client) {
                    // The reset is synchronized on the client, so it does not interleave with
                    // other code that changes the counter under the same lock.
                    client.retriesRemaining = 8;
                }
                client.metadata.setBackoff(0, FetchMetadata.NO_BACKOFF);
                client.startListening(connection).listen();
            }
        } catch (IOException e) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
        } finally {
            // The connection is closed and the connecting flag cleared whether the attempt
            // succeeded, failed with IOException or threw something else.
            RealtimeClient.closeConnection(connection);
            client.setConnecting(false);
            // A null status means no response code was read, which counts as retryable; any other
            // code is judged by the client.
            boolean retryable = statusCode == null || RealtimeClient.isRetryableCode(statusCode);
            if (retryable) {
                client.scheduleRetry(new Date(System.currentTimeMillis()));
            }
            // A non-retryable code other than 200 ends the retries with a RealtimeException. For
            // 403 the detail is read from the error stream; otherwise it is the formatted text,
            // e.g. ending "HTTP status code: 400" for status 400.
            if (!retryable && statusCode != HttpURLConnection.HTTP_OK) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode);
                String detail = statusCode == HttpURLConnection.HTTP_FORBIDDEN ? RealtimeClient.readErrorMessage(connection.getErrorStream()) : message;
                client.propagateError(new RealtimeException(detail, statusCode, 0));
            } else {
                // Reached for every retryable status and for 200, so a retryable status both
                // schedules a retry at the current time and calls retryConnection.
                client.retryConnection();
            }
        }
        // The returned task always carries null; outcomes reach callers only through the client.
        return TaskUtils.forResult(null);
    }

    /**
     * The result is always delivered through deliverSuccess as JSON with "error" and "success"
     * fields, even when success is false. A JSON failure is only logged, and whatever was built is
     * still sent.
     */
    public void complete(boolean success, FaceError error) {
        ChannelOwner plugin = (ChannelOwner) this.owner;
        if (success) {
            FaceSdkManager faceSdkManager = FaceSdkManager.getInstance();
            // The holder wraps the plugin it is assigned back to, so each refers to the other.
            ConfigHolder configHolder = new ConfigHolder(plugin);
            // On success, the holder is registered before the status is reported. The manager
            // keeps it only weakly, so it stays alive only through other references: the plugin's.
            faceSdkManager.configurationRef = new WeakReference<>(configHolder);
            plugin.configuration = configHolder;
            // The click listener is bound to the same plugin and, like the holder, is installed
            // only on success.
            FaceSdkManager.getInstance().customViewClickListener = new UiClickListener(0, plugin);
        }
        JSONObject json = new JSONObject();
        try {
            // The error is serialised even when success is true, so the reply always holds both
            // keys unless serialisation throws.
            json.put("error", ResultJsonConverter.errorToJson(error));
            json.put("success", success);
        } catch (JSONException e) {
            Log.e("FaceSDKWrapper", e.toString());
        }
        String reply = json.toString();
        SessionWrapper callback = (SessionWrapper) this.payload;
        callback.deliverSuccess(reply);
    }

    @Override
    public TaskHandle markCompleted(Object obj) {
        ConfigCache cache = (ConfigCache) this.owner;
        ConfigSnapshot snapshot = (ConfigSnapshot) this.payload;
        // Caches a completed task holding the snapshot under the cache's lock, then returns a
        // separate completed task with the same snapshot; the argument is ignored.
        synchronized (cache) {
            cache.cachedTask = TaskUtils.forResult(snapshot);
        }
        return TaskUtils.forResult(snapshot);
    }

    @Override
    public Object runDatabaseTask() {
        switch (this.kind) {
            // Kind 20: deletes every given event id in one statement built from toIdList, and an
            // empty iterable skips the statement entirely.
            case 20:
                EventDatabase eventDatabase = (EventDatabase) ((EventUploader) this.owner).store;
                Iterable ids = (Iterable) this.payload;
                if (ids.iterator().hasNext()) {
                    StringBuilder builder = new StringBuilder("DELETE FROM events WHERE _id in ");
                    builder.append(EventDatabase.toIdList(ids));
                    eventDatabase.getDb().compileStatement(builder.toString()).execute();
                }
                return null;
            default:
                // Default: records each payload entry as a dropped-event count for the entry's
                // key, always with the invalid-payload reason; every value must be an Integer or
                // the cast throws.
                EventUploader uploader = (EventUploader) this.owner;
                Set<Map.Entry> entrySet = ((HashMap) this.payload).entrySet();
                for (Map.Entry entry : entrySet) {
                    long count = ((Integer) entry.getValue()).intValue();
                    ((EventDatabase) uploader.metricsStore).recordDropped(count, LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }
}
