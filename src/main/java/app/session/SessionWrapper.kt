/*
 * Bundles many unrelated roles into one class, and the integer kind set by each constructor picks
 * the role. The roles include camera session and device compat wrappers, a content provider client
 * for font queries, task completion callbacks, a flow built from a suspend block, a ContentInfo
 * builder, a consent map with a compact string form, an atomically updated session state and
 * analytics session start logic. Each constructor stores the object its role works on in target,
 * and each method casts target to the type it needs, so calling a method on an instance of another
 * kind throws. onSuccess, onFailure and toString branch on kind themselves. The session methods
 * expect a SessionController: checkSessionStart and startSessionIfNeeded decide when beginSession
 * runs.
 */
package app.session

import app.capture.CaptureCancelledException
import app.capture.CaptureFrame
import io.flutter.plugin.common.MethodChannel
import app.collect.GuardedCollector
import app.collect.SentinelValue
import app.compat.ClipHelper
import app.compat.DeviceQuirkRegistry
import app.concurrent.FutureFunction
import app.concurrent.FutureValue
import app.content.ContentPayload
import app.content.PayloadBuilder
import app.dispatch.CameraCallbackHandler
import app.dispatch.CameraDeviceCompatApi23
import app.dispatch.CameraDeviceCompatApi24
import app.dispatch.CameraDeviceCompatApi28
import app.dispatch.CameraSessionCompatApi28
import app.fonts.CursorProvider
import app.functional.Mapper
import app.futures.AsyncMapper
import futureutils.FutureCallback as CompletionCallback
import app.futures.FutureUtils
import app.lifecycle.ActiveState
import app.lifecycle.ClosedState
import app.lifecycle.InitialState
import app.lifecycle.ReadyState
import app.lifecycle.SessionState
import app.measurement.ConsentStatus
import app.measurement.ConsentType
import app.measurement.EventDispatcher
import app.measurement.EventLogger
import app.measurement.FlagSet
import app.measurement.AppMeasurement
import app.measurement.SessionController
import results.FaceResult
import results.ContentValuesBuilder
import app.network.ResultUnwrapper
import app.notification.AsyncTaskRunnable
import common.ColorPair
import app.notification.ServiceHolder
import app.platform.StorageDirs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import app.settings.StateHolder
import app.futures.Completer
import app.tasks.TaskCompletion
import app.tasks.TaskResults
import app.work.DeferredAction
import android.app.ActivityManager
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import com.google.android.gms.internal.measurement.SessionFlagReader
import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.EnumMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

class SessionWrapper : CursorProvider, FutureFunction, Flow<Any?>, PayloadBuilder, CompletionCallback, EventLogger, AsyncMapper {
    // Selects which role this instance plays; target holds the object that role works on.
    @JvmField
    val kind: Int

    /**
     * Only the constructors assign this. The (kind, flag) constructor leaves it null, so methods
     * that cast it to a non-null type throw on such an instance.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Copies the entries into a fresh EnumMap, so later changes to the caller's map do not reach
     * this instance's consent state.
     */
    constructor(consents: EnumMap<ConsentType, ConsentStatus>) {
        this.kind = 17
        val copy = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
        this.target = copy
        copy.putAll(consents)
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * From API 28 the handler is not used and the session is wrapped directly. On older versions
     * the handler is wrapped in a CameraCallbackHandler for the base implementation.
     */
    constructor(session: CameraCaptureSession, handler: Handler?) {
        this.kind = 1
        this.target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CameraSessionCompatApi28(session, null)
        } else {
            CameraCompatBaseImpl(session, CameraCallbackHandler(handler))
        }
    }

    /**
     * Kinds that need a starting object get one here, such as an empty consent map for 17, a
     * holder in InitialState for 23, or a false flag for 26. Any kind not listed, including kinds
     * that other constructors use, gets an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> this.target = DeviceQuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
            17 -> this.target = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
            23 -> this.target = StateHolder(InitialState)
            26 -> this.target = AtomicBoolean(false)
            28 -> this.target = ResultUnwrapper.ONLINE
            29 -> this.target = ServiceHolder(28)
            else -> this.target = HashSet<Any>()
        }
    }

    /**
     * Picks the newest compat wrapper the running API level supports, checking 28, then 24, then
     * 23, and falls back to the base implementation. Only the API 28 path rejects a null device up
     * front.
     */
    constructor(device: CameraDevice, handler: Handler?) {
        this.kind = 2
        this.target = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> CameraDeviceCompatApi28(Objects.requireNonNull(device), null)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> CameraDeviceCompatApi24(device, CameraCallbackHandler(handler))
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> CameraDeviceCompatApi23(device, CameraCallbackHandler(handler))
            else -> CameraCompatBaseImpl(device, CameraCallbackHandler(handler))
        }
    }

    /**
     * Uses a marker file in the no-backup directory to spot a restore: backups do not carry the
     * marker, but they may carry the preferences. When the marker is missing, createNewFile
     * succeeds and the preferences already hold entries, they are cleared. If the file already
     * exists or cannot be created, nothing is cleared; an IOException is logged only when debug
     * logging is enabled.
     */
    constructor(context: Context) {
        this.kind = 16
        val appId = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        this.target = appId

        val dir = StorageDirs.noBackupDir(context)
        val marker = File(dir, "com.google.android.gms.appid-no-backup")

        if (!marker.exists()) {
            try {
                if (marker.createNewFile()) {
                    val empty = synchronized(this) { appId.all.isEmpty() }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearSharedPreferences()
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: ${e.message}")
                }
            }
        }
    }

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        this.kind = 7
        this.target = block
    }

    /**
     * The client may be null, and query and close both handle that case. close must be called to
     * release it.
     */
    constructor(context: Context, uri : Uri) {
        this.kind = 4
        this.target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(data: ClipData, index: Int) {
        this.kind = 10
        this.target = ClipHelper.createBuilder(data, index)
    }

    /**
     * Copies the transaction id and tag from the pair, the status and error from the result, plus
     * the bitmaps and count, into one builder kept as target.
     */
    constructor(pair: ColorPair, result: FaceResult, bitmaps: Array<Bitmap?>?, count: Int?) {
        this.kind = 24
        val builder = ContentValuesBuilder(6)

        builder.transactionId = pair.transactionId
        builder.count = count
        builder.tag = pair.tag
        builder.images = bitmaps
        builder.status = result.status
        builder.error = result.error
        this.target = builder
    }

    private fun ignoreFailure(e: Throwable) {}

    /**
     * Runs the stored block against a guarded wrapper of the collector that is bound to the
     * current coroutine context. release runs in finally, so it also happens when the block throws
     * or is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = GuardedCollector(collector, coroutineContext)
        try {
            (target as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.release()
        }
    }

    /**
     * Expects a ServiceHolder whose value is a Completer and sets that completer to null.
     */
    fun resetState() {
        ((target as ServiceHolder).value as Completer).set(null)
    }

    /**
     * Runs the Mapper synchronously on the calling thread and returns an already completed future.
     * An exception from map is thrown directly instead of being carried by the future.
     */
    override fun apply(input: Any?): FutureValue {
        return FutureUtils.immediate((target as Mapper).map(input))
    }

    override fun build(): ContentPayload {
        return ContentPayload(ServiceHolder((target as ContentInfo.Builder).build()))
    }

    /**
     * Kind 6 expects an Int result and completes the task with it widened to Long. Kind 5 ignores
     * the result and completes with null. Any kind other than 5, 6 and 13 runs target as a
     * DeferredAction.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> TaskResults.complete(null, target as TaskCompletion)
            6 -> TaskResults.complete((result as Int).toLong(), target as TaskCompletion)
            13 -> {
                // Nothing to do once the result arrives.
            }
            else -> (target as DeferredAction).run()
        }
    }

    override fun close() {
        val client = target as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    /**
     * Passes the fixed selection "query = ?" with the caller's selectionArgs. It returns null when
     * no client was acquired or when the remote call fails with RemoteException; other exceptions
     * propagate.
     */
    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun setExtras(extras: Bundle?) {
        ClipHelper.setExtras(target as ContentInfo.Builder, extras)
    }

    /**
     * For kinds 5 and 6, a CaptureCancelledException completes the task normally with null instead
     * of failing it. Kind 13 closes the frame on failure, and all other kinds ignore the failure.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            5 -> {
                val completion = target as TaskCompletion
                if (t is CaptureCancelledException) {
                    TaskResults.complete(null, completion)
                } else {
                    TaskResults.fail(t, completion)
                }
            }
            6 -> {
                val completion = target as TaskCompletion
                if (t is CaptureCancelledException) {
                    TaskResults.complete(null, completion)
                } else {
                    TaskResults.fail(t, completion)
                }
            }
            13 -> (target as CaptureFrame).close()
            else -> {}
        }
    }

    override fun setLinkUri(uri: Uri?) {
        ClipHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    /**
     * Synchronized on this, the same lock the Context constructor uses while reading the
     * preferences. commit writes synchronously.
     */
    @Synchronized
    fun clearSharedPreferences() {
        (target as SharedPreferences).edit().clear().commit()
    }

    /**
     * An empty or null appId logs nothing: it only warns through the host's logger, and stays
     * silent when there is no host. Otherwise the event is posted to the dispatcher's scheduler as
     * an AsyncTaskRunnable tagged 8, which carries this instance.
     */
    override fun logEvent(appId: String?, eventName: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val dispatcher = target as EventDispatcher
        if (empty) {
            val host = dispatcher.host
            if (host != null) {
                val logger = host.logger
                AppMeasurement.ensureInitialized(logger)
                logger.warning.log(eventName, "AppId not known when logging event")
                return
            }
        } else {
            dispatcher.scheduler().post(AsyncTaskRunnable(this, appId, eventName, params, 8))
        }
    }

    /**
     * Reports failure on the stored MethodChannel result with the given message and no details.
     */
    fun logError(message: String) {
        (target as MethodChannel.Result).error("", message, null)
    }

    override fun setFlags(flags: Int) {
        ClipHelper.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * The holder stores SentinelValue.NONE where there is no state, and that is turned into null
     * here.
     */
    fun currentState(): SessionState? {
        val holder = target as StateHolder
        val raw = StateHolder.STATE.get(holder)
        return (if (raw === SentinelValue.NONE) null else raw) as SessionState?
    }

    /**
     * Collections.unmodifiableSet returns a read-only view backed by the set, not a copy. The lock
     * covers only creating the view, so later changes to the set show through it.
     */
    fun unmodifiableSnapshot(): Set<Any?> {
        synchronized(target as HashSet<*>) {
            return Collections.unmodifiableSet(target as HashSet<Any?>)
        }
    }

    fun deliverSuccess(result: Any?) {
        (this.target as MethodChannel.Result).success(result)
    }

    /**
     * A compare-and-set retry loop that reads the state, computes the next one and retries if
     * another thread changed it in between. Ready and Initial states always move to newState. An
     * Active state moves only to a higher level: at level 2, a newState at level 3 wins, but one
     * at level 1 keeps the current state. A Closed state is final, and a null state throws.
     */
    fun updateState(newState: SessionState) {
        do {
            val holder = target as StateHolder
            val raw: Any? = StateHolder.STATE.get(holder)
            val current = (if (raw === SentinelValue.NONE) null else raw) as SessionState?
            val next: SessionState? = when (current) {
                is ReadyState -> newState
                InitialState -> newState
                is ActiveState -> if (newState.level > current.level) newState else current
                is ClosedState -> current
                else -> throw NoWhenBranchMatchedException()
            }
            val expected: Any = current ?: SentinelValue.NONE
            val update: Any = next ?: SentinelValue.NONE
        } while (!holder.compareAndSetState(expected, update))
    }

    /**
     * Starts a session at the current time only if the stored session has expired and the process
     * is in the foreground. Outside the foreground, pendingStart stays true, so a later
     * startSessionIfNeeded call begins the session.
     */
    fun checkSessionStart() {
        val controller = target as SessionController

        controller.ensureWorker()
        val prefs = controller.prefs()

        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            controller.prefs().pendingStart.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)

            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                controller.logger().debug.log("Detected application was in foreground")
                beginSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Kind 17 encodes as "1" followed by one status code per ConsentType in declaration order. A
     * missing entry is written as UNSET's code, so fromString can read the result back.
     */
    override fun toString(): String {
        when (kind) {
            17 -> {
                val sb = StringBuilder("1")
                for (type in ConsentType.values()) {
                    val status = (target as EnumMap<ConsentType, ConsentStatus>)[type]
                    sb.append(ConsentStatus.toCode(status ?: ConsentStatus.UNSET))
                }
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * The expiry check runs before lastActivity is overwritten with timeMillis. beginSession then
     * runs whenever pendingStart is set, whether this call or an earlier one set it.
     */
    fun startSessionIfNeeded(timeMillis: Long, flag: Boolean) {
        val controller = target as SessionController

        controller.ensureWorker()
        controller.ensureInitialized()

        if (controller.prefs().isSessionExpired(timeMillis)) {
            controller.prefs().pendingStart.set(true)
            SessionFlagReader.read()
            val host = controller.host as AppMeasurement
            if (host.config.isEnabled(null, FlagSet.sessionFlag)) {
                host.sessionService().onSessionStart()
            }
        }
        controller.prefs().lastActivity.set(timeMillis)
        if (controller.prefs().pendingStart.get()) {
            beginSession(timeMillis)
        }
    }

    /**
     * Codes -20 and 0 both map to API, and any code outside the listed values stores UNSET.
     */
    fun setConsentFromCode(type: ConsentType, code: Int) {
        val status =
            when (code) {
                -30 -> ConsentStatus.TCF
                -20 -> ConsentStatus.API
                -10 -> ConsentStatus.MANIFEST
                0 -> ConsentStatus.API
                30 -> ConsentStatus.INITIALIZATION
                else -> ConsentStatus.UNSET
            }
        (this.target as EnumMap<ConsentType, ConsentStatus>)[type] = status
    }

    fun setConsent(type: ConsentType, status: ConsentStatus) {
        (target as EnumMap<ConsentType, ConsentStatus>)[type] = status
    }

    /**
     * Returns the logger's debug setting only when the host has no appId; otherwise it returns
     * false.
     */
    fun isDebugLoggable(): Boolean {
        val host = target as AppMeasurement
        if (TextUtils.isEmpty(host.appId)) {
            val logger = host.logger
            AppMeasurement.ensureInitialized(logger)
            return logger.isLoggable(Log.DEBUG)
        }
        return false
    }

    /**
     * When measurement is disabled it returns before changing anything, so a pending start stays
     * pending. The session id is the start time in whole seconds: 12345678 ms gives 12345. The id
     * is stored as the _sid user property and in prefs, then the _s event is logged. An _ssr event
     * with the referrer follows only when a referrer is stored.
     */
    fun beginSession(timeMillis: Long) {
        val controller = target as SessionController
        controller.ensureWorker()
        val host = controller.host as AppMeasurement
        if (!host.isEnabled()) {
            return
        }
        controller.prefs().lastActivity.set(timeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = controller.logger()
        logger.debug.log(elapsedRealtime, "Session started, time")
        val sessionId = timeMillis / 1000L
        controller.events().setUserProperty(timeMillis, sessionId, "auto", "_sid")
        controller.prefs().sessionId.set(sessionId)
        controller.prefs().pendingStart.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        controller.events().logEvent("auto", "_s", timeMillis, bundle)
        val referrer = controller.prefs().referrer.get()
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            controller.events().logEvent("auto", "_ssr", timeMillis, referrerBundle)
        }
    }

    companion object {

        /**
         * Volatile, so a write from one thread is seen by readers on others. Nothing here assigns
         * it.
         */
        @Volatile
        @JvmField
        var sharedInstance: SessionWrapper? = null

        /**
         * Builds the key by string templating, so "pkg" and "news" give "pkg|T|news|*", and a null
         * argument becomes the text null.
         */
        @JvmStatic
        fun tokenKey(packageName: String?, topic: String?): String {
            return "$packageName|T|$topic|*"
        }

        /**
         * Accepts only strings that start with '1' and have at least one character per consent
         * type after it. Characters beyond that are ignored. Any other input yields an instance
         * with an empty consent map.
         */
        @JvmStatic
        fun fromString(string: String): SessionWrapper {
            val enumMap = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
            // The length check counts the leading "1" and one code per type.
            if (string.length >= ConsentType.values().size + 1) {
                if (string[0] == '1') {
                    var charIndex = 1
                    for (i in ConsentType.values().indices) {
                        enumMap[ConsentType.values()[i]] = ConsentStatus.fromCode(string[charIndex])
                        charIndex++
                    }
                    return SessionWrapper(enumMap)
                }
            }
            return SessionWrapper(17)
        }
    }
}
