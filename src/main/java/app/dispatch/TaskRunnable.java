/*
 * Runs one of many unrelated background jobs from a single Runnable: run() switches on kind and
 * casts the four untyped slots to whatever that job needs. The jobs cover forwarding camera
 * capture events, starting an app instance, rasterizing PDF pages, calling a person, group,
 * detection and liveness web service, invoking method-channel handlers, and running Firestore
 * named or aggregate queries. Results leave through one of three routes: a Handler post, usually
 * to the main thread, a CompletionSource, or a ResultHandler. The creator must fill each slot with
 * an object of the type its kind expects, because a mismatch only shows up as a ClassCastException
 * inside run(), on whatever thread executes it.
 */
package app.dispatch;

import common.ApiResponse;
import common.ColorPair;
import common.ValueUtils;
import common.ErrorReporter;
import util.StringUtils;
import common.TaskAwaiter;

import bridge.ExecutionRequest;
import io.flutter.plugin.common.MethodCall;
import bridge.PluginBridge;
import bridge.ResultWrapper;

import state.StateHolder;

import app.watch.AggregationField;
import app.watch.AverageAggregation;
import app.watch.ConfigMessage;
import app.watch.CountAggregation;
import app.watch.FieldReference;
import app.watch.MessageBuilder;
import app.watch.ProviderUtils;
import app.watch.RunAggregationQuery;
import app.watch.StructuredAggregation;
import app.watch.SumAggregation;

import startup.AsyncInitializer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Log;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;
import com.google.firebase.firestore.FirebaseFirestoreExceptionCode;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.AggregateFieldList;
import com.google.firebase.firestore.AverageAggregateField;
import com.google.firebase.firestore.CountAggregateField;
import com.google.firebase.firestore.SumAggregateField;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.AggregateField;
import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.AggregateQuerySnapshot;
import com.google.firebase.firestore.AggregateSource;
import com.google.firebase.firestore.FieldPath;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.PigeonAggregateQuery;
import io.flutter.plugins.firebase.firestore.AggregateQueryResponse;
import io.flutter.plugins.firebase.firestore.PigeonAggregateSource;
import io.flutter.plugins.firebase.firestore.AggregateType;
import io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp;
import io.flutter.plugins.firebase.firestore.PigeonGetOptions;

import java.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import query.ClientId;
import query.ResultListener;
import app.core.CoreQuery;
import app.async.ResultHolder;

import app.tasks.CallbackAdapter;
import app.face.FaceSdkManager;
import app.liveness.ApiException;
import app.liveness.ApiRequestFactory;
import app.liveness.CommandProcessor;
import app.liveness.LivenessTask;
import app.liveness.MatchApiRequest;
import app.liveness.RequestSerializer;
import app.liveness.SectorCallback;
import app.session.SessionWrapper;
import app.tasks.ProviderCallback;

import face.errors.CodedException;
import face.errors.FacerException;
import face.errors.FaceError;
import face.errors.QualityException;

import requests.ResultCallback;
import collections.HeaderMap;
import printing.CompletionTask;
import printing.PageRenderTask;
import printing.PrintContext;
import model.ResponseWrapper;
import capture.CaptureResult2;
import concurrent.CompletionSource;
import concurrent.PendingTask;
import concurrent.Task;
import concurrent.TaskExecutor;
import detection.FaceDetection;
import detection.FaceAttribute;
import detection.QualityEntry;
import codes.ApiErrorCode;
import codes.FaceAttributeName;
import codes.FacerErrorCode;
import codes.LivenessErrorCode;
import codes.QualityGroup;
import codes.QualityResultStatus;
import types.LivenessStatus;
import appcore.AppInstance;
import appcore.AppOptionsData;
import core.AppInitializer;
import core.AppOptions;
import core.AppResult;
import core.ResultHandler;
import validation.Validator;
import jobs.ScheduledJob;
import channel.MethodResult;
import scheduling.Scheduler;
import provider.ProviderHandle;
import client.ClientHolder;
import handlers.PluginHandler;
import legacy.LegacyPluginHandler;
import config.ClientConfig;
import config.ServiceProvider;
import config.SettingsHolder;
import results.ConfigKey;
import results.FaceResult;

public final class TaskRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * Receiver or main subject of the job. It may be a capture holder, an initializer, a request
     * object or a plugin handler, depending on kind.
     */
    public final Object target;
    /**
     * Main input of the job, such as PDF bytes, a request description, a method call or a
     * named-query name. Its type follows from kind.
     */
    public final Object payload;
    /**
     * Secondary input. For the web-service kinds 6 to 8 it holds the Handler used to post results.
     * For kind 9 it holds the request object, which is why that constructor stores it here.
     */
    public final Object argument;
    /**
     * Where the result goes in most kinds: a CompletionSource, ResultHandler, MethodResult or
     * callback adapter. Some kinds use it for extra input instead, such as the scale in kind 5 or
     * the capture result in kinds 0 to 2.
     */
    public final Object callback;

    /**
     * Fixes kind to 9, the liveness upload. It stores the factory, colour pair, request and
     * Handler in target, payload, argument and callback, and case 9 reads them back in that order.
     * The Context parameter is not kept in any field.
     */
    public TaskRunnable(ApiRequestFactory apiRequestFactory, ColorPair colorPair, MatchApiRequest matchApiRequest, Context context, Handler handler) {
        this.kind = 9;
        this.target = apiRequestFactory;
        this.payload = colorPair;
        this.argument = matchApiRequest;
        this.callback = handler;
    }

    /**
     * General constructor with no checks. The caller picks kind and fills the slots in the order
     * that kind's case reads them. A kind not matched by any case falls to the default branch, the
     * structured aggregation request.
     */
    public TaskRunnable(Object target, Object payload, Object argument, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Stays null unless kind 9 decodes an image. It is then wrapped into a one-element array
        // for the session result.
        Bitmap[] bitmapArr = null;
        switch (this.kind) {
            // Kinds 0 to 2 re-deliver camera2 events to the CaptureCallback held by the holder in
            // target. Session and request sit in payload and argument, and the event object sits
            // in callback. Kind 0 expects a TotalCaptureResult, kind 1 a partial CaptureResult and
            // kind 2 a CaptureFailure.
            case 0:
                ((CameraCaptureSession.CaptureCallback) ((CaptureHolder) this.target).callback).onCaptureCompleted((CameraCaptureSession) this.payload, (CaptureRequest) this.argument, (TotalCaptureResult) this.callback);
                return;
            case 1:
                ((CameraCaptureSession.CaptureCallback) ((CaptureHolder) this.target).callback).onCaptureProgressed((CameraCaptureSession) this.payload, (CaptureRequest) this.argument, (CaptureResult) this.callback);
                return;
            case 2:
                ((CameraCaptureSession.CaptureCallback) ((CaptureHolder) this.target).callback).onCaptureFailed((CameraCaptureSession) this.payload, (CaptureRequest) this.argument, (CaptureFailure) this.callback);
                return;
            case 3:
                // Kind 3 creates a named app instance from options and completes the
                // CompletionSource in callback with the resulting AppResult or with the first
                // exception.
                AppInitializer appInitializer = (AppInitializer) this.target;
                AppOptions appOptions = (AppOptions) this.payload;
                CompletionSource completionSource = (CompletionSource) this.callback;
                // getClass() throws NullPointerException here if target is null. That happens
                // outside the try below, so it escapes run() instead of reaching completionSource.
                appInitializer.getClass();
                AppOptionsData appOptionsData;
                String cacheValue;
                try {
                    String apiKey = appOptions.apiKey;
                    // A failed check on the API key or app id is caught below and set on
                    // completionSource. The caller's task then fails instead of this thread dying,
                    // and nothing further runs.
                    Validator.checkNotEmpty(apiKey, "ApiKey must be set.");
                    String appId = appOptions.appId;
                    Validator.checkNotEmpty(appId, "ApplicationId must be set.");
                    appOptionsData = new AppOptionsData(appId, apiKey, appOptions.projectId, appOptions.appName, appOptions.databaseUrl, appOptions.measurementId, appOptions.storageBucket);
                    try {
                        // Looper.prepare() throws if the current thread already has a Looper. The
                        // empty catch lets the job run the same way on a fresh pool thread and on
                        // one that was prepared before.
                        Looper.prepare();
                    } catch (Exception unused) {
                    }
                    cacheValue = appOptions.cacheValue;
                } catch (Exception e) {
                    completionSource.setException(e);
                    return;
                }
                // The app name comes from the argument slot. It keys both the cache entry and the
                // created instance.
                String appName = (String) this.argument;
                try {
                    // A null cacheValue leaves the shared cache untouched, so an entry stored
                    // earlier under the same name is kept.
                    if (cacheValue != null) {
                        AppInitializer.cache.put(appName, cacheValue);
                    }
                    AppInstance app = AppInstance.create(appOptionsData, appInitializer.context, appName);
                    CompletionSource infoSource = new CompletionSource();
                    // Fetching details about the new instance runs as DispatchTask kind 2 on the
                    // shared cached pool. This thread then blocks in TaskAwaiter.await until
                    // infoSource completes. Any exception raised while creating or waiting goes to
                    // completionSource.
                    FlutterFirebasePlugin.cachedThreadPool.execute(new DispatchTask(appInitializer, app, infoSource, 2));
                    completionSource.setResult((AppResult) TaskAwaiter.await(infoSource.task));
                    return;
                } catch (Exception e) {
                    completionSource.setException(e);
                    return;
                }
            case 4:
                ((PluginBridge) this.target).execute((ExecutionRequest) this.payload, (ExecutorService) this.argument, (CameraCompatBaseImpl) this.callback);
                return;
            // Kind 5 rasterizes PDF bytes page by page at the given scale and posts each page's pixels,
            // then a completion notice, to the main thread.
            case 5:
                PrintContext printContext = (PrintContext) this.target;
                byte[] pdfBytes = (byte[]) this.payload;
                Double scale = (Double) this.callback;
                String errorMessage = null;
                try {
                    // PdfRenderer needs a seekable file descriptor, so the bytes are staged in a
                    // temp file under the cache directory instead of being rendered from memory.
                    File tempFile = File.createTempFile("printing", null, printContext.context.getCacheDir());
                    FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                    fileOutputStream.write(pdfBytes);
                    fileOutputStream.close();
                    FileInputStream fileInputStream = new FileInputStream(tempFile);
                    // The renderer gets a duplicated descriptor. The file can be deleted right
                    // after, because open descriptors keep an unlinked file readable. A failed
                    // delete is only logged.
                    PdfRenderer pdfRenderer = new PdfRenderer(ParcelFileDescriptor.dup(fileInputStream.getFD()));
                    if (!tempFile.delete()) {
                        Log.e("PDF", "Unable to delete temporary file");
                    }
                    ArrayList pages = (ArrayList) this.argument;
                    // The argument list picks pages by zero-based index, in list order. For
                    // example, [2, 0] renders page 2 and then page 0. A null list renders every
                    // page in document order.
                    int pageCount = pages != null ? pages.size() : pdfRenderer.getPageCount();
                    for (int i = 0; i < pageCount; i++) {
                        PdfRenderer.Page page = pdfRenderer.openPage(pages == null ? i : ((Integer) pages.get(i)).intValue());
                        // Sizes are truncated toward zero. A 612 by 792 page at scale 2.0 gives a
                        // 1224 by 1584 bitmap, and a 595-wide page at scale 1.5 gives 892.5, which
                        // becomes 892. The Matrix applies the same scale, so the content fills the
                        // bitmap.
                        int width = Double.valueOf(page.getWidth() * scale.doubleValue()).intValue();
                        int height = Double.valueOf(page.getHeight() * scale.doubleValue()).intValue();
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale.floatValue(), scale.floatValue());
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        page.close();
                        // ARGB_8888 stores four bytes per pixel, so the buffer is width times
                        // height times four. A 1224 by 1584 page needs 7,755,264 bytes. The pixels
                        // are copied out before recycle() frees the bitmap.
                        ByteBuffer pixels = ByteBuffer.allocate(width * 4 * height);
                        bitmap.copyPixelsToBuffer(pixels);
                        bitmap.recycle();
                        // Each page is posted as soon as it is rendered. The main thread receives
                        // pages one at a time, in the same order as the loop, rather than all at
                        // once at the end.
                        new Handler(Looper.getMainLooper()).post(new PageRenderTask(printContext, pixels, width, height));
                    }
                    pdfRenderer.close();
                    fileInputStream.close();
                } catch (IOException | RuntimeException e) {
                    // IOException and runtime errors, such as a bad page index or malformed PDF,
                    // stop the loop. Pages already posted stay posted, and only the message is
                    // kept for the completion notice.
                    e.printStackTrace();
                    errorMessage = e.getMessage();
                }
                // Posted even after a failure, so the receiver always gets exactly one
                // completion; errorMessage is null on success.
                new Handler(Looper.getMainLooper()).post(new CompletionTask(printContext, errorMessage, 0));
                return;
            case 6:
                // Kind 6 maps an operation number from the ResultCallback to an HTTP method and
                // URL on the person and group service. The request is sent synchronously on this
                // thread.
                MatchApiRequest matchApiRequest = (MatchApiRequest) this.target;
                ResultCallback resultCallback = (ResultCallback) this.payload;
                int operation = resultCallback.operation;
                boolean logParseError = true;
                byte[] body = null;
                String baseUrl = matchApiRequest.baseUrl;
                String url = baseUrl;
                // POST is the default, so operations 2, 6, 12 and 17 send their body with POST
                // without setting it. An operation outside 0 to 17 sends a bodyless POST to the
                // bare base URL.
                String method = "POST";
                switch (operation) {
                    case 0:
                        url = StringUtils.appendPath(baseUrl, "/api/persons");
                        method = "GET";
                        break;
                    case 1:
                        url = StringUtils.startPath(baseUrl, "/api/persons/").append((String) resultCallback.id).toString();
                        method = "GET";
                        break;
                    case 2:
                        url = StringUtils.appendPath(baseUrl, "/api/persons");
                        body = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        break;
                    case 3:
                        url = StringUtils.startPath(baseUrl, "/api/persons/").append((String) resultCallback.id).toString();
                        body = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        method = "PUT";
                        break;
                    case 4:
                        url = StringUtils.startPath(baseUrl, "/api/persons/").append((String) resultCallback.id).toString();
                        method = "DELETE";
                        break;
                    case 5:
                        url = StringUtils.appendIdPath(StringUtils.startPath(baseUrl, "/api/persons/"), (String) resultCallback.id, "/images");
                        method = "GET";
                        break;
                    case 6:
                        url = StringUtils.appendIdPath(StringUtils.startPath(baseUrl, "/api/persons/"), (String) resultCallback.id, "/images");
                        body = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        break;
                    case 7:
                        // Image ids combine a person id and an image id joined by an underscore.
                        // For example, "12_3" becomes /api/persons/12/images/3. An id without an
                        // underscore makes split[1] throw ArrayIndexOutOfBoundsException.
                        String[] split = ((String) resultCallback.id).split("_");
                        url = StringUtils.startPath(baseUrl, "/api/persons/").append(split[0]).append("/images/").append(split[1]).toString();
                        method = "GET";
                        // Fetching a single image is the only operation that passes false as the
                        // last sendRequest argument. Every other operation passes true.
                        logParseError = false;
                        break;
                    case 8:
                        // Same underscore split as operation 7, used here for DELETE of one image.
                        String[] split2 = ((String) resultCallback.id).split("_");
                        url = StringUtils.startPath(baseUrl, "/api/persons/").append(split2[0]).append("/images/").append(split2[1]).toString();
                        method = "DELETE";
                        break;
                    case 9:
                        url = StringUtils.appendIdPath(StringUtils.startPath(baseUrl, "/api/persons/"), (String) resultCallback.id, "/groups");
                        method = "GET";
                        break;
                    case 10:
                        url = StringUtils.appendPath(baseUrl, "/api/groups");
                        method = "GET";
                        break;
                    case 11:
                        url = StringUtils.appendIdPath(StringUtils.startPath(baseUrl, "/api/groups/"), (String) resultCallback.id, "/persons");
                        method = "GET";
                        break;
                    case 12:
                        url = StringUtils.appendPath(baseUrl, "/api/groups");
                        body = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        break;
                    case 13:
                        url = StringUtils.startPath(baseUrl, "/api/groups/").append((String) resultCallback.id).toString();
                        body = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        method = "PUT";
                        break;
                    case 14:
                        url = StringUtils.startPath(baseUrl, "/api/groups/").append((String) resultCallback.id).toString();
                        method = "DELETE";
                        break;
                    case 15:
                        url = StringUtils.startPath(baseUrl, "/api/groups/").append((String) resultCallback.id).toString();
                        method = "GET";
                        break;
                    case 16:
                        url = StringUtils.appendIdPath(StringUtils.startPath(baseUrl, "/api/groups/"), (String) resultCallback.id, "/persons");
                        body = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        method = "PUT";
                        break;
                    case 17:
                        url = StringUtils.appendPath(baseUrl, "/api/search");
                        body = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        break;
                    default:
                        break;
                }
                // Paging is added only when both page and size are set. For example, page 0 and
                // size 20 append "?page=0&size=20". One value alone is ignored.
                if (((Integer) resultCallback.page) != null && ((Integer) resultCallback.size) != null) {
                    url = StringUtils.startQuery(url).append(String.format("?page=%1$d&size=%2$d", (Integer) resultCallback.page, (Integer) resultCallback.size)).toString();
                }
                // The JSON content type is sent on every operation, including GET and DELETE
                // requests that have no body.
                ApiResponse response = matchApiRequest.sendRequest(method, url, Collections.singletonMap("Content-Type", "application/json"), body, logParseError);
                // Success means the response carries no error. The response text is passed on only
                // on success, and the error message only on failure, so exactly one of data and
                // message is non-null.
                String message = ((ApiException) response.error) == null ? null : ((ApiException) response.error).getMessage();
                boolean success = message == null;
                String data = success ? (String) response.value : null;
                ResultWrapper resultWrapper = new ResultWrapper();
                resultWrapper.data = data;
                resultWrapper.message = message;
                resultWrapper.success = success;
                ((Handler) this.argument).post(new LivenessTask((SectorCallback) this.callback, 1, resultWrapper));
                return;
            case 7:
                // Kind 7 serializes a detection request, posts it to the service, and parses the
                // JSON reply into a FaceResult that is delivered as LivenessTask kind 4.
                MatchApiRequest detectRequest = (MatchApiRequest) this.target;
                ResponseWrapper responseWrapper = (ResponseWrapper) this.payload;
                detectRequest.getClass();
                String requestJson;
                try {
                    // If serialization throws, the error is posted right away with no scenario or
                    // detections, and no request is sent.
                    requestJson = RequestSerializer.serialize(responseWrapper);
                } catch (FacerException e) {
                    ((Handler) this.argument).post(new LivenessTask((CallbackAdapter) this.callback, 4, new FaceResult(null, null, e, 23)));
                    return;
                }
                ApiResponse detectResponse = detectRequest.sendRequest("POST", StringUtils.appendIdPath(new StringBuilder(), detectRequest.baseUrl, "/api/detect"), Collections.singletonMap("Content-Type", "application/json"), requestJson.getBytes(), true);
                FaceSdkManager.getInstance().logger.debug("serviceResponse = " + ((String) detectResponse.value));
                FacerException facerException = null;
                String scenario = null;
                ArrayList detections = null;
                // A null or empty body, a reply without a "results" object, or unparsable JSON
                // each set PROCESSING_FAILED. That parse error is used only when the transport
                // reported no error, as checked further down.
                if (((String) detectResponse.value) != null && !((String) detectResponse.value).isEmpty()) {
                    try {
                        JSONObject json = new JSONObject((String) detectResponse.value);
                        JSONObject results = json.optJSONObject("results");
                        if (results != null) {
                            String scenarioName = results.optString("scenario");
                            // optString returns an empty string for a missing key. This check
                            // keeps scenario null instead of empty, matching the case where no
                            // results arrive.
                            if (!scenarioName.isEmpty()) {
                                scenario = scenarioName;
                            }
                            JSONArray detectionsJson = results.optJSONArray("detections");
                            if (detectionsJson != null) {
                                for (int i = 0; i < detectionsJson.length(); i++) {
                                    JSONObject detectionJson = detectionsJson.optJSONObject(i);
                                    if (detectionJson != null) {
                                        JSONObject attributes = detectionJson.optJSONObject("attributes");
                                        ArrayList attributeList = new ArrayList();
                                        if (attributes != null) {
                                            JSONArray attributeDetails = attributes.optJSONArray("details");
                                            if (attributeDetails != null) {
                                                for (int j = 0; j < attributeDetails.length(); j++) {
                                                    JSONObject attributeJson = attributeDetails.optJSONObject(j);
                                                    if (attributeJson != null) {
                                                        JSONArray valueJson = attributeJson.optJSONArray("value");
                                                        CaptureResult2 arrayValue = null;
                                                        // An attribute value counts as numeric only when it
                                                        // is an array of two or more entries. Anything else,
                                                        // including a one-element array, goes to the text
                                                        // path. An entry that is not a number is logged and
                                                        // left as 0.0 in the array.
                                                        if (valueJson != null && valueJson.length() >= 2) {
                                                            double[] values = new double[valueJson.length()];
                                                            for (int k = 0; k < valueJson.length(); k++) {
                                                                try {
                                                                    values[k] = valueJson.getDouble(k);
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                            arrayValue = new CaptureResult2(values);
                                                        }
                                                        String textValue = arrayValue == null ? attributeJson.optString("value") : null;
                                                        attributeList.add(new FaceAttribute(FaceAttributeName.fromName(attributeJson.optString("name")), textValue, attributeJson.optDouble("confidence"), arrayValue));
                                                    }
                                                }
                                            }
                                        }
                                        ArrayList qualityList = new ArrayList();
                                        JSONObject quality = detectionJson.optJSONObject("quality");
                                        if (quality != null) {
                                            JSONArray qualityDetails = quality.optJSONArray("details");
                                            if (qualityDetails != null) {
                                                for (int j = 0; j < qualityDetails.length(); j++) {
                                                    JSONObject qualityJson = qualityDetails.optJSONObject(j);
                                                    if (qualityJson != null) {
                                                        // groupId and status default to 0 when missing,
                                                        // because optInt returns 0 for an absent key.
                                                        QualityGroup group = QualityGroup.fromId(qualityJson.optInt("groupId"));
                                                        String qualityName = qualityJson.optString("name");
                                                        int status = qualityJson.optInt("status");
                                                        // Status is a position in
                                                        // QualityResultStatus.values(). For example, 1 picks
                                                        // the second constant. A status at or past the
                                                        // number of constants falls back to UNDETERMINED
                                                        // instead of throwing.
                                                        QualityResultStatus qualityResultStatus = QualityResultStatus.values().length > status ? QualityResultStatus.values()[status] : QualityResultStatus.IMAGE_QUALITY_RESULT_STATUS_UNDETERMINED;
                                                        JSONArray rangeJson = qualityJson.optJSONArray("range");
                                                        CaptureResult2 range = null;
                                                        // The range follows the same rule as attribute
                                                        // values: at least two numbers, or null.
                                                        if (rangeJson != null && rangeJson.length() >= 2) {
                                                            double[] rangeValues = new double[rangeJson.length()];
                                                            for (int k = 0; k < rangeJson.length(); k++) {
                                                                try {
                                                                    rangeValues[k] = rangeJson.getDouble(k);
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                            range = new CaptureResult2(rangeValues);
                                                        }
                                                        qualityList.add(new QualityEntry(group, qualityName, qualityResultStatus, range, qualityJson.optDouble("value")));
                                                    }
                                                }
                                            }
                                        }
                                        ArrayList landmarks = new ArrayList();
                                        JSONArray landmarksJson = detectionJson.optJSONArray("landmarks");
                                        if (landmarksJson != null) {
                                            for (int j = 0; j < landmarksJson.length(); j++) {
                                                JSONArray point = landmarksJson.optJSONArray(j);
                                                // Only two-element [x, y] pairs become points. Any
                                                // other shape is skipped, so the landmark list can
                                                // be shorter than the JSON array.
                                                if (point != null && point.length() == 2) {
                                                    int x = point.optInt(0);
                                                    int y = point.optInt(1);
                                                    landmarks.add(new Point(x, y));
                                                }
                                            }
                                        }
                                        JSONArray roiJson = detectionJson.optJSONArray("roi");
                                        // Boxes arrive as [x, y, width, height] and are turned
                                        // into left, top, right and bottom edges. For example,
                                        // [10, 20, 100, 50] becomes Rect(10, 20, 110, 70). Any
                                        // length other than 4 gives null.
                                        Rect roi = (roiJson == null || roiJson.length() != 4) ? null : new Rect(roiJson.optInt(0), roiJson.optInt(1), roiJson.optInt(0) + roiJson.optInt(2), roiJson.optInt(1) + roiJson.optInt(3));
                                        JSONArray originalRectJson = detectionJson.optJSONArray("originalRect");
                                        Rect originalRect = (originalRectJson == null || originalRectJson.length() != 4) ? null : new Rect(originalRectJson.optInt(0), originalRectJson.optInt(1), originalRectJson.optInt(0) + originalRectJson.optInt(2), originalRectJson.optInt(1) + originalRectJson.optInt(3));
                                        FaceDetection detectionResult = new FaceDetection(qualityList, attributeList, landmarks, detectionJson.optString("crop"), roi, originalRect);
                                        // The list is created on the first parsed detection. A
                                        // reply with no usable detection objects therefore leaves
                                        // detections null rather than empty.
                                        if (detections == null) {
                                            detections = new ArrayList();
                                        }
                                        detections.add(detectionResult);
                                    }
                                }
                            }
                        } else {
                            facerException = new FacerException(FacerErrorCode.PROCESSING_FAILED);
                        }
                    } catch (JSONException unused2) {
                        facerException = new FacerException(FacerErrorCode.PROCESSING_FAILED);
                    }
                } else {
                    facerException = new FacerException(FacerErrorCode.PROCESSING_FAILED);
                }
                FaceResult detectResult;
                // Without a transport error, the result carries whatever was parsed together with
                // any parse error from above.
                if (((ApiException) detectResponse.error) == null) {
                    detectResult = new FaceResult(scenario, detections, facerException, 23);
                } else {
                    // The error code is shifted down by one. For example, code 1 gives 0, which
                    // becomes API_CALL_FAILED with the exception's message. Codes 3 to 7 map the
                    // same way. Code 2 takes the coded-cause branch, and any other code leaves the
                    // error null.
                    int ordinal = ((ApiException) detectResponse.error).code - 1;
                    if (ordinal != 1) {
                        FacerException error = null;
                        switch (ordinal) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                FacerErrorCode errorCode = FacerErrorCode.API_CALL_FAILED;
                                ApiException apiException = (ApiException) detectResponse.error;
                                error = new FacerException(errorCode, apiException.getMessage());
                                break;
                        }
                        detectResult = new FaceResult(scenario, detections, error, 23);
                    } else {
                        // In this branch the cause must be a CodedException. Its own code picks
                        // the error: 1 means face not detected, 3 no license, 4 not initialized,
                        // 16 command not supported, 17 params read error, and anything else
                        // PROCESSING_FAILED. The cause stays attached.
                        CodedException codedException = (CodedException) ((ApiException) detectResponse.error).cause;
                        FacerErrorCode errorCode = FacerErrorCode.PROCESSING_FAILED;
                        int causeCode = codedException.error.code;
                        if (causeCode == 1) {
                            errorCode = FacerErrorCode.FR_FACE_NOT_DETECTED;
                        } else if (causeCode == 3) {
                            errorCode = FacerErrorCode.FACER_NO_LICENSE;
                        } else if (causeCode == 4) {
                            errorCode = FacerErrorCode.FACER_IS_NOT_INITIALIZED;
                        } else if (causeCode == 16) {
                            errorCode = FacerErrorCode.FACER_COMMAND_IS_NOT_SUPPORTED;
                        } else if (causeCode == 17) {
                            errorCode = FacerErrorCode.FACER_COMMAND_PARAMS_READ_ERROR;
                        }
                        ApiException apiException = (ApiException) detectResponse.error;
                        detectResult = new FaceResult(scenario, detections, new FacerException(errorCode, apiException.getMessage(), codedException), 23);
                    }
                }
                ((Handler) this.argument).post(new LivenessTask((CallbackAdapter) this.callback, 4, detectResult));
                return;
            case 8:
                ((Handler) this.argument).post(new LivenessTask((CallbackAdapter) this.callback, 3, ((CommandProcessor) this.target).process((ResponseWrapper) this.payload)));
                return;
            case 9:
                // Kind 9 uploads raw bytes to the liveness endpoint with a transaction id and
                // client key. It decodes an optional Base64 image for the session result.
                ApiRequestFactory apiRequestFactory = (ApiRequestFactory) this.target;
                apiRequestFactory.getClass();
                ColorPair colorPair = (ColorPair) this.payload;
                String encodedImage = (String) colorPair.image;
                Bitmap bitmap = null;
                if (encodedImage != null) {
                    // NO_PADDING with NO_WRAP keeps the standard alphabet; URL-safe input with - or
                    // _ will not decode correctly.
                    byte[] imageBytes = Base64.decode(encodedImage, Base64.NO_PADDING | Base64.NO_WRAP);
                    // decodeByteArray returns null when the bytes are not a supported image. The
                    // job still continues, just without a bitmap.
                    bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                }
                MatchApiRequest livenessRequest = (MatchApiRequest) this.argument;
                livenessRequest.getClass();
                // The transaction id is appended to the query string as it is, so the caller
                // supplies it in URL-ready form.
                String livenessUrl = livenessRequest.baseUrl + "/api/v2/liveness?transactionId=" + ((String) colorPair.transactionId);
                HeaderMap headerMap = new HeaderMap(0);
                headerMap.put("X-CLIENT-KEY", (String) colorPair.clientKey);
                headerMap.put("Content-Type", "application/octet-stream");
                // Headers mark the body as raw octet-stream bytes taken from the colour pair, not
                // JSON. The client key travels only in the header.
                ApiResponse livenessResponse = livenessRequest.sendRequest("POST", livenessUrl, headerMap, (byte[]) colorPair.body, true);
                FaceResult livenessResult;
                if (((ApiException) livenessResponse.error) == null) {
                    // The default result starts from the constant 15. An empty body keeps it and
                    // adds API_CALL_FAILED. A parsed body replaces it entirely. A parse failure
                    // keeps it, records the message and logs the exception.
                    livenessResult = new FaceResult(15);
                    String responseBody = (String) livenessResponse.value;
                    if (responseBody == null || responseBody.isEmpty()) {
                        livenessResult.error = new FaceError(LivenessErrorCode.API_CALL_FAILED, 1);
                    } else {
                        try {
                            livenessResult = FaceResult.fromJson(new JSONObject((String) livenessResponse.value));
                        } catch (Exception e) {
                            livenessResult.error = new FaceError(LivenessErrorCode.API_CALL_FAILED, e.getMessage());
                            FaceSdkManager.getInstance().logger.error(e);
                        }
                    }
                } else {
                    // Uses the same code-minus-one mapping as detection. Code 2 expects a
                    // QualityException cause, where NO_LICENSE maps to NO_LICENSE and anything
                    // else to PROCESSING_FAILED. Any transport error also forces the status to
                    // UNKNOWN.
                    int ordinal = ((ApiException) livenessResponse.error).code - 1;
                    FaceError livenessException = null;
                    if (ordinal != 1) {
                        switch (ordinal) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                livenessException = new FaceError(LivenessErrorCode.API_CALL_FAILED, ((ApiException) livenessResponse.error).getMessage());
                                break;
                        }
                    } else {
                        QualityException qualityException = (QualityException) ((ApiException) livenessResponse.error).cause;
                        FaceError error = new FaceError(qualityException.error == ApiErrorCode.NO_LICENSE ? LivenessErrorCode.NO_LICENSE : LivenessErrorCode.PROCESSING_FAILED, ((ApiException) livenessResponse.error).getMessage());
                        error.cause = qualityException;
                        livenessException = error;
                    }
                    livenessResult = new FaceResult(15);
                    livenessResult.status = LivenessStatus.UNKNOWN;
                    livenessResult.error = livenessException;
                }
                if (bitmap != null) {
                    bitmapArr = new Bitmap[]{bitmap};
                }
                ((Handler) this.callback).post(new LivenessTask(apiRequestFactory, 5, new SessionWrapper(colorPair, livenessResult, bitmapArr, (Integer) livenessResult.code)));
                return;
            case 10:
                // Kind 10 runs the delegate and reports success with no value. Only
                // RuntimeException is turned into an error reply, so an Error thrown by the
                // delegate escapes run().
                MethodCall methodCall = (MethodCall) this.payload;
                Map map = (Map) this.argument;
                MethodResult methodResult = (MethodResult) this.callback;
                PluginHandler pluginHandler = (PluginHandler) this.target;
                pluginHandler.getClass();
                try {
                    pluginHandler.delegate.invoke(methodCall, map);
                    methodResult.success(null);
                    return;
                } catch (RuntimeException e) {
                    methodResult.error(e);
                    return;
                }
            case 11:
                // Kind 11 follows the same steps as kind 10, for the legacy handler type.
                MethodCall methodCall2 = (MethodCall) this.payload;
                Map map2 = (Map) this.argument;
                MethodResult methodResult2 = (MethodResult) this.callback;
                LegacyPluginHandler legacyPluginHandler = (LegacyPluginHandler) this.target;
                legacyPluginHandler.getClass();
                try {
                    legacyPluginHandler.delegate.invoke(methodCall2, map2);
                    methodResult2.success(null);
                    return;
                } catch (RuntimeException e) {
                    methodResult2.error(e);
                    return;
                }
            case 12:
                try {
                    // Kind 12 blocks this thread twice: first to look up a named query, which is
                    // null until a bundle containing it has been loaded, then to fetch the query.
                    // Any failure goes through ErrorReporter to the ResultHandler.
                    Query namedQuery = (Query) TaskAwaiter.await(FlutterFirebaseFirestorePlugin.getFirestoreFromPigeon((FirestorePigeonFirebaseApp) this.target).getNamedQuery((String) this.payload));
                    if (namedQuery == null) {
                        ((ResultHandler) this.argument).error(new NullPointerException("Named query has not been found. Please check it has been loaded properly via loadBundle()."));
                        return;
                    } else {
                        ((ResultHandler) this.argument).success(ValueUtils.toQuerySnapshotMap((QuerySnapshot) TaskAwaiter.await(namedQuery.get(ValueUtils.toSource(((PigeonGetOptions) this.callback).source))), ValueUtils.toServerTimestampBehavior(((PigeonGetOptions) this.callback).serverTimestampBehavior)));
                        return;
                    }
                } catch (Exception e) {
                    ErrorReporter.report((ResultHandler) this.argument, e);
                    return;
                }
            case 13:
                // Kind 13 is handled in its own method because of its nested switch over the
                // requested aggregates.
                runAggregateQuery();
                return;
            case 14:
                try {
                    ((AsyncInitializer) this.target).initialize((Context) this.argument, (ProviderHandle) TaskAwaiter.await(((CompletionSource) this.payload).task), (FirebaseFirestoreSettings) this.callback);
                    return;
                } catch (InterruptedException | ExecutionException e) {
                    throw new RuntimeException(e);
                }
            // Default builds and sends a structured aggregation request, completing
            // resultSource through ResultListener.
            default:
                // The slots hold the initializer, the object that caches the client id, the
                // aggregate fields and the CompletionSource to complete.
                AsyncInitializer asyncInitializer = (AsyncInitializer) this.target;
                CoreQuery tokenHolder = (CoreQuery) this.payload;
                ArrayList aggregateSpecList = (AggregateFieldList) this.argument;
                CompletionSource resultSource = (CompletionSource) this.callback;
                StateHolder stateHolder = (StateHolder) ((AsyncInitializer) asyncInitializer.holder).state;
                PendingTask pendingTask;
                // When the shared state is disabled, no request is built and the caller gets a
                // task that has already failed with UNAVAILABLE.
                if (stateHolder.enabled) {
                    SettingsHolder settingsHolder = (SettingsHolder) stateHolder.settings;
                    ClientConfig clientConfig = settingsHolder.config;
                    ClientId clientId;
                    // Lazily computes and caches the id under the holder's lock.
                    synchronized (tokenHolder) {
                        if (tokenHolder.cachedClientId == null) {
                            tokenHolder.cachedClientId = tokenHolder.buildClientId(tokenHolder.source);
                        }
                        clientId = tokenHolder.cachedClientId;
                    }
                    // The config built from the client id supplies two things: its value becomes
                    // the base of the aggregation, and its name becomes the parent of the request.
                    ConfigMessage config = clientConfig.buildConfig(clientId);
                    HashMap aliases = new HashMap();
                    settingsHolder.config.getClass();
                    MessageBuilder aggregationBuilder = StructuredAggregation.newBuilder();
                    // Each setter on a builder's message comes right after copyOnWriteMessage() on
                    // that builder. Any new setter call should follow the same pairing.
                    aggregationBuilder.copyOnWriteMessage();
                    StructuredAggregation.setBase((StructuredAggregation) aggregationBuilder.message, config.getValue());
                    ArrayList aggregationFields = new ArrayList();
                    HashSet seenKeys = new HashSet();
                    int nextAlias = 1;
                    // Duplicate expressions (same c key) are sent once; aliases are numbered from
                    // 1 in first-seen order, and aliases maps each alias back to its key so the
                    // response can be translated.
                    for (AggregateField aggregateExpression : (ArrayList<AggregateField>) aggregateSpecList) {
                        if (!seenKeys.contains(aggregateExpression.alias)) {
                            String key = aggregateExpression.alias;
                            seenKeys.add(key);
                            // next is taken before nextAlias is used, so the first new key gets
                            // aggregate_1 and the counter moves only for unseen keys. For example,
                            // count, sum(x) and a repeated count give aggregate_1 and aggregate_2.
                            int next = nextAlias + 1;
                            String alias = "aggregate_" + nextAlias;
                            aliases.put(alias, key);
                            MessageBuilder fieldAggregationBuilder = AggregationField.newBuilder();
                            MessageBuilder fieldBuilder = FieldReference.newBuilder();
                            String path = aggregateExpression.getFieldPath();
                            fieldBuilder.copyOnWriteMessage();
                            FieldReference.setFieldPath((FieldReference) fieldBuilder.message, path);
                            FieldReference fieldReference = (FieldReference) fieldBuilder.build();
                            // A count ignores the field reference built above. Sum and average
                            // wrap it. Any other aggregate type throws out of run() before a
                            // request is sent.
                            if (aggregateExpression instanceof CountAggregateField) {
                                CountAggregation count = CountAggregation.create();
                                fieldAggregationBuilder.copyOnWriteMessage();
                                AggregationField.setCount((AggregationField) fieldAggregationBuilder.message, count);
                            } else if (aggregateExpression instanceof SumAggregateField) {
                                MessageBuilder sumBuilder = SumAggregation.newBuilder();
                                sumBuilder.copyOnWriteMessage();
                                SumAggregation.setField((SumAggregation) sumBuilder.message, fieldReference);
                                SumAggregation sumAggregation = (SumAggregation) sumBuilder.build();
                                fieldAggregationBuilder.copyOnWriteMessage();
                                AggregationField.setSum((AggregationField) fieldAggregationBuilder.message, sumAggregation);
                            } else {
                                if (!(aggregateExpression instanceof AverageAggregateField)) {
                                    throw new RuntimeException("Unsupported aggregation");
                                }
                                MessageBuilder averageBuilder = AverageAggregation.newBuilder();
                                averageBuilder.copyOnWriteMessage();
                                AverageAggregation.setField((AverageAggregation) averageBuilder.message, fieldReference);
                                AverageAggregation averageAggregation = (AverageAggregation) averageBuilder.build();
                                fieldAggregationBuilder.copyOnWriteMessage();
                                AggregationField.setAverage((AggregationField) fieldAggregationBuilder.message, averageAggregation);
                            }
                            fieldAggregationBuilder.copyOnWriteMessage();
                            AggregationField.setAlias((AggregationField) fieldAggregationBuilder.message, alias);
                            aggregationFields.add((AggregationField) fieldAggregationBuilder.build());
                            nextAlias = next;
                        }
                    }
                    aggregationBuilder.copyOnWriteMessage();
                    StructuredAggregation.setAggregations((StructuredAggregation) aggregationBuilder.message, aggregationFields);
                    StructuredAggregation structuredAggregation = (StructuredAggregation) aggregationBuilder.build();
                    MessageBuilder queryBuilder = RunAggregationQuery.newBuilder();
                    String name = config.getName();
                    queryBuilder.copyOnWriteMessage();
                    RunAggregationQuery.setParent((RunAggregationQuery) queryBuilder.message, name);
                    queryBuilder.copyOnWriteMessage();
                    RunAggregationQuery.setStructuredAggregation((RunAggregationQuery) queryBuilder.message, structuredAggregation);
                    ServiceProvider serviceProvider = settingsHolder.provider;
                    Scheduler scheduler = ProviderUtils.scheduler();
                    RunAggregationQuery runAggregationQuery = (RunAggregationQuery) queryBuilder.build();
                    serviceProvider.getClass();
                    CompletionSource responseSource = new CompletionSource();
                    ClientHolder clientHolder = serviceProvider.holder;
                    Task task = (Task) clientHolder.task;
                    ResultHolder resultHolder = (ResultHolder) clientHolder.result;
                    // Sending waits on the client holder's task through a scheduled job on the
                    // provider scheduler. ProviderCallback then receives the built query and
                    // completes responseSource with the reply.
                    task.continueWithTask((ConfigKey) resultHolder.value, new ScheduledJob(clientHolder, 10, scheduler)).addListener((ConfigKey) serviceProvider.authResult.value, new ProviderCallback(serviceProvider, responseSource, runAggregationQuery, 21));
                    // The reply is mapped through ScheduledJob kind 9, which gets the aliases map
                    // so the numbered aliases can be matched back to their keys.
                    pendingTask = responseSource.task.continueWith((ConfigKey) settingsHolder.config2.value, new ScheduledJob(settingsHolder, 9, aliases));
                } else {
                    pendingTask = TaskAwaiter.failed(new FirebaseFirestoreException("Failed to get result from server.", FirebaseFirestoreExceptionCode.UNAVAILABLE));
                }
                ResultListener resultListener = new ResultListener(resultSource);
                Task resultTask = (Task) pendingTask;
                // The completion listener runs directly on the thread that finishes the task. A
                // second ResultListener on the same resultSource is registered for failures.
                resultTask.addOnCompleteListener(TaskExecutor.DIRECT, resultListener);
                resultTask.addOnFailureListener(new ResultListener(resultSource));
                return;
        }
    }

    /**
     * Only the server source is handled. Any other source throws IllegalArgumentException, which
     * is caught below and reported, so the handler always gets exactly one reply. Results follow
     * the order of the requested specs.
     */
    private final void runAggregateQuery() {
        AggregateQuery aggregateQuery = (AggregateQuery) this.target;
        PigeonAggregateSource aggregateSource = (PigeonAggregateSource) this.payload;
        List specs = (List) this.argument;
        ResultHandler resultHandler = (ResultHandler) this.callback;

        try {
            switch (aggregateSource) {
                case SERVER:
                    AggregateQuerySnapshot aggregateSnapshot = (AggregateQuerySnapshot) TaskAwaiter.await(aggregateQuery.get(AggregateSource.SERVER));
                    ArrayList results = new ArrayList();
                    for (PigeonAggregateQuery aggregateSpec : (List<PigeonAggregateQuery>) specs) {
                        switch (aggregateSpec.type) {
                            case COUNT: {
                                AggregateType aggregateType = AggregateType.COUNT;
                                // The count is reported as a double with no field, so every count
                                // spec in the list gets the same value.
                                double count = aggregateSnapshot.getCount();
                                AggregateQueryResponse aggregateResult = new AggregateQueryResponse();
                                aggregateResult.setType(aggregateType);
                                aggregateResult.field = null;
                                aggregateResult.value = Double.valueOf(count);
                                results.add(aggregateResult);
                                break;
                            }
                            case SUM: {
                                AggregateType aggregateType2 = AggregateType.SUM;
                                // The sum field is rebuilt from the dotted path to look the value
                                // up in the snapshot. A null sum fails requireNonNull, and the
                                // whole call is reported as an error.
                                Object sumValue = aggregateSnapshot.get(new SumAggregateField(FieldPath.fromDotSeparatedPath(aggregateSpec.field), "sum"));
                                Objects.requireNonNull(sumValue);
                                double doubleValue = ((Number) sumValue).doubleValue();
                                String field = aggregateSpec.field;
                                AggregateQueryResponse aggregateResult2 = new AggregateQueryResponse();
                                aggregateResult2.setType(aggregateType2);
                                aggregateResult2.field = field;
                                aggregateResult2.value = Double.valueOf(doubleValue);
                                results.add(aggregateResult2);
                                break;
                            }
                            case AVERAGE: {
                                AggregateType aggregateType3 = AggregateType.AVERAGE;
                                Number number = (Number) aggregateSnapshot.get(new AverageAggregateField(FieldPath.fromDotSeparatedPath(aggregateSpec.field), "average"));
                                // Unlike the sum, a null average is passed through as a null value
                                // instead of failing the call.
                                Double average = number == null ? null : Double.valueOf(number.doubleValue());
                                String field = aggregateSpec.field;
                                AggregateQueryResponse aggregateResult3 = new AggregateQueryResponse();
                                aggregateResult3.setType(aggregateType3);
                                aggregateResult3.field = field;
                                aggregateResult3.value = average;
                                results.add(aggregateResult3);
                                break;
                            }
                            default:
                                // A spec with no matching type adds nothing, so the result list
                                // can be shorter than the spec list.
                                break;
                        }
                    }
                    resultHandler.success(results);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown AggregateSource value: " + aggregateSource);
            }
        } catch (Exception e) {
            ErrorReporter.report(resultHandler, e);
        }
    }
}
