/*
 * Routes callbacks from several interfaces to one object, where the constructor's kind picks a
 * branch in the multi-case methods and target is cast to whatever that branch needs. The
 * event-store branches of execute each run their reads and writes inside one database transaction,
 * and send posts a gzip-compressed JSON body over HTTP and turns the outcome into an HttpResponse.
 * The unwrap branches turn a finished task's result into a Firestore snapshot or query, and
 * attachCompleter hands the completer to the target or to a runnable. The remaining methods use
 * only target, so a wrong kind/target pairing surfaces as a ClassCastException at the cast.
 */
package app.face

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Toast
import app.arch.ValueConverter
import app.audio.AudioSource
import app.builders.ClientMetricsBuilder
import app.callbacks.ValueCallback
import app.camera2.BackgroundExecutors
import app.camera2.CameraRepository
import app.camera2.Logger
import com.google.android.gms.tasks.Tasks
import app.cct.CctTransportBackend
import app.cct.HttpRequest
import app.cct.HttpResponse
import app.components.ConnectionProvider
import containers.ContentValuesBuilder
import app.core.CoreQuery
import app.core.ViewSnapshot
import app.embedding.ChannelResult
import app.encoders.EncodingException
import app.functional.RequestMapper
import app.futures.Completer
import app.futures.Resolver
import app.helpers.StoreFunction
import app.json.JsonEncoderBuilder
import app.json.JsonObjectEncoderContext
import app.lambdas.CursorFunction
import app.functional.Mapper
import app.loading.FetchTask
import app.logs.LogResponse
import app.maps.MapInitializer
import app.mapsdk.MapsInitializer
import app.mapsdk.Renderer
import app.messaging.MessageHandler
import app.messaging.MethodCall
import app.messaging.MethodCallHandler
import app.messaging.MethodResult
import app.metrics.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import app.model.MutableDocument
import app.persistence.SQLiteEventStore
import app.plugin.ErrorForwarder
import app.processing.SettableResult
import app.processing.SurfaceOutputImpl
import app.replies.ReplyResult
import app.results.CachedValue
import app.results.TaskValue
import app.runnables.CompleterRunnable
import app.runtime.TransportContext
import app.scheduling.Uploader
import app.scheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import app.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import app.tasks.Task
import app.tasks.TaskImpl
import app.util.Assert
import app.values.MappedValue
import app.video.TimeScaleConfig
import app.views.ViewFilter
import com.edupluscampus.school_instructor.MainActivity
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import androidx.camera.core.impl.ObserverNotifyTask
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Transaction
import io.flutter.plugins.googlemaps.PlatformRendererType
import io.flutter.plugins.googlemaps.FlutterError
import io.flutter.plugin.common.MessageReplyHolder
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback object; [kind] selects which behaviour the multi-case callbacks run on [target].
 */
class ActionDispatcher(val kind: Int, val target: Any) : MethodCallHandler, Continuation, SuccessContinuation<Any?, Any?>,
    ViewFilter, Resolver, CriticalSection<Any?>, RequestMapper, ConnectionProvider, ValueConverter, MessageHandler,
    OnFailureListener,
    OnSuccessListener<Any?> {
    override fun onMessage(
        message: Any?,
        reply: MessageReplyHolder
    ) {
        val wrapped: MutableList<Any> = arrayListOf<Any>()
        // The renderer choice is read from the first element of the message list, which may be
        // null; any value other than LATEST or LEGACY leaves renderer null.
        val requestedRenderer = (message as ArrayList<*>)[0] as PlatformRendererType?
        val result = ReplyResult(wrapped, reply, 24)
        val initializer = target as MapInitializer
        // Initialization is one-shot across all instances: the pending result is stored in the
        // shared initializationResult before initialize runs, so a second call arriving before or
        // after completion takes the error branch.
        if (!initializer.initialized && MapInitializer.initializationResult == null) {
            MapInitializer.initializationResult = result

            var renderer: Renderer? = null
            if (requestedRenderer != null) {
                when (requestedRenderer) {
                    PlatformRendererType.LATEST -> renderer = Renderer.LATEST
                    PlatformRendererType.LEGACY -> renderer = Renderer.LEGACY
                    else -> {}
                }
            }
            // The initializer itself is passed as the listener, so completion is reported back
            // through the MapInitializer that the stored result was registered on.
            MapsInitializer.initialize(
                initializer.context as Context,
                renderer,
                initializer
            )
        } else {
            result.error(
                FlutterError(
                    "Renderer already initialized",
                    "Renderer initialization called multiple times", null
                )
            )
        }
    }

    override fun apply(requestData: Any?): MappedValue {
        return (target as Mapper).map(requestData) as MappedValue
    }

    override fun appliesTo(view: View): Boolean {
        // Target must be an array of classes; a view matches when it is an instance of any listed
        // class or subclass, and an empty array matches nothing.
        val classes: Array<Class<*>> = target as Array<Class<*>>
        var index = 0
        while (index < classes.size) {
            if (classes[index].isInstance(view)) {
                return true
            }
            index++
        }
        return false
    }

    override fun openConnection(
        builder: ContentValuesBuilder
    ): Any {
        // The builder is ignored; the same target object is returned on every call.
        return target
    }

    override fun onSuccess(it: Any?) {
        (target as ValueCallback).accept(it)
    }

    override fun execute(): Any? {
        when (kind) {
            // The builder starts with an empty source-metrics list and an empty namespace; the
            // cursor function then fills it from each dropped-event row, using metricsMap to group
            // rows while reading.
            10 -> {
                // Collects the dropped-event counts into client metrics
                val store = target as SQLiteEventStore
                val builder = ClientMetricsBuilder()
                builder.window = null
                builder.logSourceMetrics = ArrayList<Any?>()
                builder.globalMetrics = null
                builder.appNamespace = ""
                val metricsMap = HashMap<Any?, Any?>()
                val database = store.getDb()
                // Reading inside a transaction keeps the rows consistent with concurrent writers;
                // endTransaction in finally rolls back if the query or the cast throws.
                database.beginTransaction()
                val metrics: ClientMetrics
                try {
                    metrics = SQLiteEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorFunction(store, metricsMap, builder, 11)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }

            11 -> {
                // Removes events older than the clean-up age and records them as dropped
                val store = target as SQLiteEventStore
                // For example, with a clock time of 1,000,000 ms and a clean-up age of 600,000 ms
                // the cutoff is 400,000, so only events stamped before 400,000 are counted and
                // then deleted.
                val cutoff = store.clock.getTime() - store.config.eventCleanUpAge
                val database = store.getDb()
                database.beginTransaction()
                val deleted: Int
                try {
                    // The same argument array feeds both the count query and the delete, so the
                    // events recorded as dropped are exactly the ones removed.
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Each transport's count is recorded before the delete, within the
                            // same transaction, so a failure later rolls back both the
                            // dropped-event records and the deletion.
                            store.recordLogEventDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Returns the number of deleted rows, which can be zero when nothing is older
                    // than the cutoff.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }

            12 -> {
                // Kind 12 resets the dropped-event counters and stamps the current clock time as
                // the last metrics upload, both committed together or not at all.
                val store = (target as Uploader).clientHealthMetricsStore as SQLiteEventStore
                val database = store.getDb()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                // For any other kind, every transport context returned by the store function is
                // handed to the scheduler with the same fixed arguments.
                val initializer = target as WorkInitializer
                val contexts =
                    (initializer.store as SQLiteEventStore).inTransaction(StoreFunction(25)) as Iterable<TransportContext>
                for (element in contexts) {
                    initializer.scheduler.schedule(element, 1, false)
                }
                return null
            }
        }
    }

    override fun unwrap(task: Task): Any? {
        when (kind) {
            // Kind 3 ignores the passed task and returns the result of the task held as target.
            3 -> return (target as TaskImpl).getResult() as TaskValue

            18 -> {
                val reference = target as DocumentReference
                val document = task.getResult() as MutableDocument?
                val hasPendingWrites = document != null && document.hasLocalMutations()
                return DocumentSnapshot(reference.firestore, reference.key, document, true, hasPendingWrites)
            }

            19 -> {
                val firestore = target as FirebaseFirestore
                val coreQuery = task.getResult() as CoreQuery?
                return if (coreQuery != null) {
                    Query(coreQuery, firestore)
                } else {
                    null
                }
            }

            20 -> {
                val query = target as Query
                val firestore = query.firestore
                // A fresh Query wraps the same core query, so the snapshot does not share the
                // caller's Query instance.
                return QuerySnapshot(Query(query.query, firestore), task.getResult() as ViewSnapshot, firestore)
            }

            else -> {
                val transaction = target as Transaction
                // A failed lookup rethrows the task's own exception before any result is read.
                if (!task.isSuccessful()) {
                    throw task.getException()
                }
                val documents = task.getResult() as List<*>
                // Exactly one document must come back for the single lookup; any other count is
                // treated as an assertion failure.
                if (documents.size != 1) {
                    Assert.fail("Mismatch in docs returned from document lookup.")
                    throw NullPointerException()
                }
                val document = documents[0] as MutableDocument
                val found = document.isFoundDocument()
                val firestore = transaction.firestore
                val snapshot: DocumentSnapshot
                if (found) {
                    // A found document yields a snapshot holding its data, while a document known
                    // not to exist yields one with null data; any other document state fails the
                    // assertion.
                    snapshot = DocumentSnapshot(firestore, document.key, document, false, false)
                } else {
                    if (!document.isNoDocument()) {
                        Assert.fail(
                            "BatchGetDocumentsRequest returned unexpected document type: "
                                    + MutableDocument::class.java.canonicalName
                        )
                        throw NullPointerException()
                    }
                    snapshot = DocumentSnapshot(firestore, document.key, null, false, false)
                }
                return snapshot
            }
        }
    }

    @Throws(IOException::class)
    fun send(request: Any?): HttpResponse {
        val httpRequest = request as HttpRequest
        val backend = target as CctTransportBackend
        val url = httpRequest.url
        val tag = Logger.getTag("CctTransportBackend")
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = httpRequest.url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30 seconds, while the read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically, so 301, 302 and 307 reach the Location
        // handling at the end of the method.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = httpRequest.apiKey
        // The API key header is only sent when the request carries one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Writes the request body as gzip-compressed JSON
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.dataEncoder
                    val body = httpRequest.requestBody
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val builder = encoder.builder as JsonEncoderBuilder
                    // The JSON context copies the encoder builder's object, value and fallback
                    // encoders and its null-skipping flag, so the body is encoded with the same
                    // rules as the backend's encoder.
                    val context = JsonObjectEncoderContext(
                        writer,
                        builder.objectEncoders,
                        builder.valueEncoders,
                        builder.fallbackEncoder,
                        builder.ignoreNullValues
                    )
                    context.add(body)
                    // Closing and flushing before the streams close completes the JSON and pushes
                    // buffered text into the gzip stream so the trailer covers all of it.
                    context.close()
                    context.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        }
        val responseCode = connection.responseCode
        val statusTag = Logger.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logger.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logger.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // For example, a 500 or 404 returns at once with no redirect URL and a wait of 0, and only
        // a 200 has its body parsed.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return HttpResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // The wait before the next request comes from the parsed response body.
                    val nextRequestMillis =
                        LogResponse.fromJson(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis
                    return HttpResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        // Only redirect codes reach this point, and the Location header becomes the redirect URL
        // in the response.
        val location = connection.getHeaderField("Location")
        return HttpResponse(responseCode, URL(location), 0L)
    }

    fun onSnapshotReady(bitmap: Bitmap?) {
        val result = target as ReplyResult
        if (bitmap == null) {
            // A null bitmap reports an error to the result instead of a value.
            result.error(FlutterError("Snapshot failure", "Unable to take snapshot", null))
        } else {
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val bytes = stream.toByteArray()
            // The bitmap is recycled only after its bytes have been copied, and must not be used
            // after this call.
            bitmap.recycle()
            result.success(bytes)
        }
    }

    override fun then(result: Any?): com.google.android.gms.tasks.Task<Any?> {
        // The incoming result is ignored; the returned task is already complete and holds the
        // target value.
        return Tasks.forResult(target as CachedValue)
    }

    override fun attachCompleter(completer: Completer): Any {
        when (kind) {
            8 -> {
                val future = target as SettableResult
                // Kinds 8 and 9 only store the completer on the target, which completes it later;
                // the returned text names the target.
                future.completer = completer
                return "SettableFuture hashCode: " + future.hashCode()
            }

            9 -> {
                (target as SurfaceOutputImpl).closeFutureCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }

            16 -> {
                val repository = target as CameraRepository
                // The completer is set while holding the cameras lock so it is stored under the
                // same lock as camera state.
                synchronized(repository.camerasLock) {
                    repository.deinitCompleter = completer
                    return "CameraRepository-deinit"
                }
            }

            17 -> {
                val fetchTask = target as FetchTask
                // The fetch runs on the default background executor, and the completer is passed
                // to the runnable; the description includes the uptime at the moment of
                // scheduling.
                BackgroundExecutors.defaultExecutor().execute(CompleterRunnable(fetchTask, 27, completer))
                return fetchTask.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
            }

            else -> {
                val audioSource = target as AudioSource
                // The release work runs on the audio source's own executor, which also receives
                // the completer.
                audioSource.executor.execute(ObserverNotifyTask(audioSource, 3, completer))
                return "AudioSource-release"
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        val activity = target as MainActivity
        val method = call.method
        print(method)
        // Only the toast method is handled; its argument must be a String, and the call is
        // answered with an empty string once the toast is shown.
        if (method == "toast") {
            val text = call.arguments as String
            Toast.makeText(activity.applicationContext, text, Toast.LENGTH_SHORT).show()
            (result as ChannelResult).success("")
        }
    }

    override fun onFailure(error: Exception) {
        val forwarder = target as ErrorForwarder
        var errorMessage: String? = error.localizedMessage
        // Exceptions without a localized message fall back to toString, so the sink always
        // receives non-null text.
        if (errorMessage == null) {
            errorMessage = error.toString()
        }
        forwarder.sink.send(
            errorMessage
        )
    }

    override fun convert(value: Any?): Any {
        // The value must be a Long; it is returned unchanged when there is no ratio or the ratio's
        // numerator equals its denominator.
        var longValue = value as Long
        val ratio = (target as TimeScaleConfig).ratio
        // Scales the value only by a ratio other than 1
        if (ratio != null && ratio.denominator != ratio.numerator) {
            longValue = Math.round(ratio.toDouble() * longValue.toDouble())
        }
        return longValue
    }
}
