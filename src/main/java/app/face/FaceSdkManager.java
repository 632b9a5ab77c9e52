/*
 * Keeps process-wide face SDK state in one lazily created singleton and runs the SDK entry points
 * through it. initialize runs core setup on a one-shot background executor and reports back on the
 * caller's looper. startFaceCapture and startLiveness first check the context, initialization and
 * the detecting flag, then store the callback and open the camera-permissions activity. The
 * detecting flag, the stored callbacks and the log folder are shared across these calls and are
 * reset by notifyCompletion or finishActivity. startLogging and stopLogging attach and detach one
 * file handler on the root java.util.logging logger, and processInput sends a request to an
 * offline or remote processor chosen by the processing config.
 */
package app.face;

import common.ApiResponse;
import app.support.ConfigHolder;
import util.StringUtils;

import app.logging.ExceptionLogger;
import app.logging.FaceLogger;
import app.logging.LogFormatter;
import app.logging.LogRouter;

import model.ResponseWrapper;
import results.StatusError;

import capture.CaptureResult2;

import app.liveness.ApiRequest;
import app.liveness.ApiRequestFactory;
import app.liveness.CommandProcessor;
import app.liveness.CoreCommand;
import app.liveness.CoreBridge;
import app.liveness.LivenessProcessorFactory;

import app.config.ActivityConfig;
import app.config.CaptureConfig;
import app.config.InitConfig;
import app.config.LivenessConfig;
import app.config.ProcessingConfig;

import app.status.ConnectionType;
import app.status.ErrorCode;
import types.LivenessStatus;
import codes.SessionStatus;

import face.errors.FaceError;
import face.errors.FaceSdkException;
import face.errors.ParseException2;

import app.dispatch.TaskRunnable;
import app.facesdk.bridge.FaceSdkResultSender;
import app.facesdk.bridge.ResponseJson;
import app.facesdk.bridge.UiClickListener;
import app.tasks.CallbackAdapter;
import app.tasks.InitCallback;

import results.ContentValuesBuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ralnevio.common.CameraPermissionsActivity;
import com.ralnevio.facesdk.FaceCaptureActivity;
import com.ralnevio.facesdk.LivenessCaptureActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.FileHandler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class FaceSdkManager {
   /**
    * Created by getInstance on its first call; the shown code never replaces it afterwards.
    */
   public static FaceSdkManager instance;
   /**
    * Checked by startFaceCapture and startLiveness before any capture starts, and cleared by
    * deinitialize only after the core reports a successful free.
    */
   public boolean initialized;
   public CaptureResult2 uiCustomization;
   public LivenessMode livenessMode;
   public FaceSdkResultSender livenessCallback;
   public FaceSdkResultSender detectionCallback;
   public UiClickListener customViewClickListener;
   /**
    * Set once a capture activity has been launched and cleared by notifyCompletion or
    * finishActivity; while it is true, new start requests are rejected with IN_PROGRESS_ALREADY.
    */
   public boolean detecting;
   /**
    * Root folder for logs. initialize sets it from the app's external files directory on first
    * use, and startLogging does nothing while it is null.
    */
   public String baseDir;
   public File logFile;
   /**
    * Per-session log folder. It is kept across startLogging calls so several named logs share one
    * folder, and notifyCompletion clears it so the next session gets a new timestamped folder.
    */
   public String logDir;
   public FileHandler logHandler;
   public WeakReference configurationRef;
   public WeakReference localizationRef;
   public FaceLogger logger = new FaceLogger();
   /**
    * When null, startPermissionsActivity, processInput and getConfig all fall back to the built-in
    * default service address.
    */
   public String serviceUrl = null;
   /**
    * A single shared holder; getConfig refreshes its request factory on each call and returns this
    * same object.
    */
   public final ConfigHolder configHolder = new ConfigHolder(23, false);
   public WeakReference requestHeadersRef;
   public final ClientCallbackHolder clientCallback = new ClientCallbackHolder();

   public static FaceSdkManager getInstance() {
      if (instance == null) {
         instance = new FaceSdkManager();
      }

      return instance;
   }

   /**
    * Returns the app's resource string unless the strings JSON has a non-null value under the
    * resource's entry name, in which case that value wins. For example, with entry name "hint" and
    * JSON {"hint":"Look here"} the result is "Look here"; with null strings, a null json or no
    * such key the resource text is kept.
    */
   public static String getLocalizedString(Context context, ResponseJson strings, int resId) {
      String localized = context.getString(resId);
      String result = localized;
      if (strings != null) {
         String entryName = context.getResources().getResourceEntryName(resId);
         JSONObject json = strings.json;
         String override = null;
         if (json != null) {
            // The null fallback makes a missing key give null rather than an empty string, so the
            // resource text is kept.
            override = json.optString(entryName, null);
         }

         if (override != null) {
            result = override;
         }
      }

      return result;
   }

   public final void finishActivity(Context context) {
      // detecting is cleared before the broadcast, so a new capture can be started even if no
      // receiver handles it.
      this.detecting = false;
      Intent intent = new Intent("finishActivity");
      // Limiting the intent to this app's package keeps the finish signal inside the app.
      intent.setPackage(context.getPackageName());
      context.sendBroadcast(intent);
   }

   /**
    * Opens the permissions screen and passes it the config plus the camera activity class to open
    * next. Recording is turned on only when serviceUrl was set explicitly to the default address;
    * a null serviceUrl gives false even though the default address is then sent as serviceUrl.
    */
   public final void startPermissionsActivity(Context context, ActivityConfig config, Class<?> activityClass) {
      Intent intent = new Intent(context, CameraPermissionsActivity.class);
      intent.putExtra("configuration", config);
      intent.putExtra("camActivityType", activityClass);
      String url = this.serviceUrl;
      boolean recordLiveness = true;
      if (url == null || !url.equals("https://faceapi.regulaforensics.com")) {
         recordLiveness = false;
      }

      intent.putExtra("DoRecordLiveness", recordLiveness);
      url = this.serviceUrl;
      if (url == null) {
         url = "https://faceapi.regulaforensics.com";
      }

      intent.putExtra("serviceUrl", url);
      // FLAG_ACTIVITY_NEW_TASK is required because the context may not be an activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
      // detecting is set only after startActivity returns. Logging then restarts with no name, so
      // it writes to face_log.txt unless a log file is still set.
      this.detecting = true;
      getInstance().startLogging(null);
   }

   public final void initialize(Context context, InitConfig init, InitCallback initCallback) {
      // A null context is reported at once through the callback, and nothing else runs.
      if (context == null) {
         FaceError error = new FaceError(SessionStatus.CONTEXT_IS_NULL, 0);
         initCallback.complete(false, error);
      } else {
         // Order of checks: an already initialized manager reports success immediately; a busy
         // core reports IN_PROGRESS_ALREADY; only otherwise is setup started.
         if (this.initialized) {
            initCallback.complete(true, null);
         } else if (CoreBridge.busy) {
            FaceError error = new FaceError(SessionStatus.IN_PROGRESS_ALREADY, 0);
            initCallback.complete(false, error);
         } else {
            // The result is posted on the calling thread's looper when it has one, or else on the
            // main looper, so callers on plain threads still get the callback.
            Looper callbackLooper = Looper.myLooper();
            if (callbackLooper == null) {
               callbackLooper = Looper.getMainLooper();
            }

            Handler callbackHandler = new Handler(callbackLooper);
            this.logger.log("initApplicationPath");
            // baseDir is set only once, so later calls keep the first path even with a different
            // context.
            if (this.baseDir == null) {
               File regulaDir = new File(context.getExternalFilesDir(null), "Regula");
               this.baseDir = regulaDir.getPath();
            }

            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new CoreTaskRunnable(this, context, init, callbackHandler, initCallback, 0));
            // shutdown lets the queued task finish and then releases the thread, so each call
            // creates and discards its own executor.
            executor.shutdown();
         }
      }
   }

   public final void startLogging(String logName) {
      // Always closes any open handler first. Nothing more happens unless baseDir is set and the
      // singleton's logger is enabled.
      this.stopLogging();
      if (this.baseDir != null && getInstance().logger.enabled) {
         // The session folder is created only once per session and is named baseDir/face/face_log_
         // followed by the local time in year-month-day_hour-minute-second form.
         if (this.logDir == null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
            this.logDir = this.baseDir + "/face/face_log_" + dateFormat.format(new Date(System.currentTimeMillis())) + "/";
            File logDirFile = new File(this.logDir);
            if (!logDirFile.exists()) {
               logDirFile.mkdirs();
            }
         }

         // With a name the file is face_<name>.txt in the session folder. Without a name,
         // face_log.txt is used unless a log file is still set; stopLogging clears that whenever
         // it closed a handler.
         if (logName != null) {
            this.logFile = new File(this.logDir, StringUtils.concat("face_", logName, ".txt"));
         } else if (this.logFile == null) {
            this.logFile = new File(this.logDir, "face_log.txt");
         }

         try {
            ExceptionLogger exceptionLogger = new ExceptionLogger();
            // Chains the previous uncaught-exception handler so crashes are still handled by it
            // after being logged; an earlier start's logger is replaced, not chained.
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            exceptionLogger.defaultHandler = previous instanceof ExceptionLogger ? ((ExceptionLogger) previous).defaultHandler : previous;
            Thread.setDefaultUncaughtExceptionHandler(exceptionLogger);
            Logger rootLogger = LogManager.getLogManager().getLogger("");
            // The limit is 15728640 bytes (15 MiB) with a single file in append mode, so later
            // sessions that reuse the path add to the file instead of overwriting it.
            this.logHandler = new FileHandler(this.logFile.getAbsolutePath(), 15728640, 1, true);
            this.logHandler.setFormatter(new LogFormatter());
            rootLogger.addHandler(this.logHandler);
            this.logger.javaLogger = rootLogger;
            // The log router sends to this logger only while the handler is open; stopLogging
            // clears it again.
            LogRouter.instance.sink = this.logger;
            this.logger.active = false;
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

   }

   public final void notifyCompletion(ContentValuesBuilder result) {
      // Logs the outcome, hands it to the stored liveness callback if there is one, then resets
      // all session state and closes the log.
      this.logger.log("Notify client with completion: status=" + (LivenessStatus)result.status + " exception=" + (FaceError)result.error + " tag=" + result.tag + " transactionId=" + result.transactionId);
      FaceSdkResultSender callback = this.livenessCallback;
      if (callback != null) {
         callback.sendReportResult(result);
      }

      // Because the callback is cleared after sending, a second completion for the same session
      // only logs.
      this.livenessCallback = null;
      this.livenessMode = null;
      this.detecting = false;
      this.customViewClickListener = null;
      // Clearing logDir makes the next startLogging create a new timestamped folder.
      this.logDir = null;
      this.stopLogging();
   }

   /**
    * Only acts when a handler exists; the handler is closed, detached and cleared.
    */
   public final void stopLogging() {
      FileHandler handler = this.logHandler;
      if (handler != null) {
         this.logger.javaLogger = null;
         LogRouter.instance.sink = null;
         handler.close();
         LogManager.getLogManager().getLogger("").removeHandler(handler);
         this.logHandler = null;
         this.logFile = null;
      }

   }

   public final boolean deinitialize() {
      // Returns false without touching the core when the manager is not initialized.
      boolean finalResult = this.initialized;
      if (!finalResult) {
         return false;
      } else {
         // busy stays true while the Free command runs, so initialize rejects calls made during
         // teardown with IN_PROGRESS_ALREADY.
         CoreBridge.busy = true;
         ApiResponse response = null;
         if (!CoreBridge.isCoreMissing()) {
            long startTime = System.currentTimeMillis();
            response = CoreBridge.getCore().process(null, CoreCommand.Free, null, null);
            long endTime = System.currentTimeMillis();
            getInstance().logger.log("Deinit result: " + response);
            getInstance().logger.log("Deinit time, ms: " + (endTime - startTime));
            CoreBridge.currentRequest = null;
         }

         CoreBridge.busy = false;
         CoreBridge.stopping = false;
         // Success requires a response whose result code maps to 1. If the core is missing,
         // response stays null, so the call returns false and initialized stays true.
         if (response == null || CoreBridge.getResultCode(response.code) != 1) {
            finalResult = false;
         } else {
            finalResult = true;
         }

         if (finalResult) {
            this.initialized = false;
         }

         return finalResult;
      }
   }

   public final CaptureResult2 getUiCustomization() {
      // Created on the first call and the same object is returned afterwards.
      if (this.uiCustomization == null) {
         this.uiCustomization = new CaptureResult2(4, false);
      }

      return this.uiCustomization;
   }

   public final void processInput(ResponseWrapper request, ProcessingConfig processingConfig, FaceSdkResultSender callback) {
      // A null request is answered synchronously through sendSessionResult with a
      // PROCESSING_FAILED error, and no executor is started.
      if (request == null) {
         ParseException2 error = new ParseException2(ErrorCode.PROCESSING_FAILED, new StatusError("Input request cannot be null"));
         ResponseWrapper wrapper = new ResponseWrapper(16);
         wrapper.error = error;
         callback.sendSessionResult(wrapper);
      } else {
         String resolvedUrl = this.serviceUrl;
         String requestUrl;
         if (resolvedUrl == null) {
             requestUrl = "https://faceapi.regulaforensics.com";
         } else {
             requestUrl = resolvedUrl;
         }

         WeakReference headers = this.requestHeadersRef;
         ApiRequest factory;
         // An OFFLINE connection uses a local processor factory; any other connection builds a
         // request against serviceUrl, or the default address, with the stored headers.
         if (processingConfig.connection == ConnectionType.OFFLINE) {
            factory = new LivenessProcessorFactory();
         } else {
            factory = CoreBridge.createRequest(requestUrl, headers, null);
         }

         CallbackAdapter adapter = new CallbackAdapter(29, callback);
         CommandProcessor processor = factory.createRequest();
         // As in initialize, results come back on the caller's looper, or on the main looper if
         // the caller has none.
         Looper callbackLooper = Looper.myLooper();
         if (callbackLooper == null) {
            callbackLooper = Looper.getMainLooper();
         }

         Handler callbackHandler = new Handler(callbackLooper);
         ExecutorService executor = Executors.newSingleThreadExecutor();
         executor.execute(new TaskRunnable(processor, request, callbackHandler, adapter, 8));
         executor.shutdown();
      }
   }

   public final ConfigHolder getConfig() {
      String resolvedUrl = this.serviceUrl;
      // The factory is rebuilt on every call from the current serviceUrl and headers. Since the
      // holder is shared, references returned earlier also see the new factory.
      ApiRequest request = CoreBridge.createRequest(resolvedUrl == null ? "https://faceapi.regulaforensics.com" : resolvedUrl, this.requestHeadersRef, null);
      ConfigHolder holder = this.configHolder;
      holder.requestFactory = request;
      return holder;
   }

   public final void startFaceCapture(Context context, CaptureConfig captureConfig, FaceSdkResultSender callback) {
      CaptureResult2 result = null;
      // Both flags are read once up front, so all the checks below use the same snapshot.
      boolean alreadyDetecting = this.detecting;
      boolean initialized = this.initialized;
      // Checks run in this order: null context, not initialized, already detecting. Each failure
      // sends a status result with the matching SessionStatus and launches nothing.
      if (context == null) {
         getInstance().logger.log("Context is null");
         FaceSdkException error = new FaceSdkException(SessionStatus.CONTEXT_IS_NULL);
         result = new CaptureResult2(24, false);
         result.error = error;
         callback.sendStatusResult(result);
      } else if (!initialized) {
         getInstance().logger.log("FaceSDK core is not initialized");
         FaceSdkException error = new FaceSdkException(SessionStatus.NOT_INITIALIZED);
         result = new CaptureResult2(24, false);
         result.error = error;
         callback.sendStatusResult(result);
      } else if (!alreadyDetecting) {
         // Only the success path stores the callback, and it then starts face capture behind the
         // permissions screen.
         this.detectionCallback = callback;
         this.startPermissionsActivity(context, captureConfig, FaceCaptureActivity.class);
      } else {
         getInstance().logger.log("Is detecting face already");
         FaceSdkException error = new FaceSdkException(SessionStatus.IN_PROGRESS_ALREADY);
         result = new CaptureResult2(24, false);
         result.error = error;
         callback.sendStatusResult(result);
      }

   }

   public final void startLiveness(Context context, LivenessConfig livenessConfig, FaceSdkResultSender callback, LivenessMode livenessMode) {
      ContentValuesBuilder report = null;
      boolean alreadyDetecting = this.detecting;
      boolean initialized = this.initialized;
      // Runs the same three checks in the same order as startFaceCapture, but failures are
      // delivered through sendReportResult.
      if (context == null) {
         getInstance().logger.log("Context is null");
         FaceError error = new FaceError(SessionStatus.CONTEXT_IS_NULL, 1);
         report = new ContentValuesBuilder(6);
         report.error = error;
         callback.sendReportResult(report);
      } else if (!initialized) {
         getInstance().logger.log("FaceSDK core is not initialized");
         FaceError error = new FaceError(SessionStatus.NOT_INITIALIZED, 1);
         report = new ContentValuesBuilder(6);
         report.error = error;
         callback.sendReportResult(report);
      } else if (!alreadyDetecting) {
         // The callback and mode are stored so that notifyCompletion can deliver the final result
         // later and then clear them.
         this.livenessCallback = callback;
         this.livenessMode = livenessMode;
         this.startPermissionsActivity(context, livenessConfig, LivenessCaptureActivity.class);
      } else {
         getInstance().logger.log("Is detecting face already");
         FaceError error = new FaceError(SessionStatus.IN_PROGRESS_ALREADY, 1);
         report = new ContentValuesBuilder(6);
         report.error = error;
         callback.sendReportResult(report);
      }

   }
}
