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
import com.google.protobuf.F_2;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.PigeonAggregateQuery;
import io.flutter.plugins.firebase.firestore.AggregateQueryResponse;
import io.flutter.plugins.firebase.firestore.PigeonAggregateSource;
import io.flutter.plugins.firebase.firestore.AggregateType;
import io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp;
import io.flutter.plugins.firebase.firestore.PigeonGetOptions;

import j$.util.Objects;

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

/**
 * One Runnable multiplexing unrelated background jobs; kind picks the branch in run(), and the
 * meaning and runtime type of target, payload, argument and callback depend entirely on kind, so a
 * mismatched constructor call fails only as a ClassCastException when run() executes.
 */
public final class TaskRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object argument;
    public final Object callback;

    /**
     * Fixed to kind 9 (liveness upload). The Context parameter is accepted but not stored; the
     * Handler becomes callback and receives the finished result.
     */
    public TaskRunnable(ApiRequestFactory apiRequestFactory, ColorPair colorPair, MatchApiRequest matchApiRequest, Context context, Handler handler) {
        this.kind = 9;
        this.target = apiRequestFactory;
        this.payload = colorPair;
        this.argument = matchApiRequest;
        this.callback = handler;
    }

    /**
     * Generic form: the caller must pass objects whose types match what the chosen kind casts them
     * to in run().
     */
    public TaskRunnable(Object target, Object payload, Object argument, Object callback, int i) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Stays null in kind 9 when no image was decoded, so SessionWrapper then receives a null
        // array rather than an empty one.
        Bitmap[] bitmapArr = null;
        switch (this.kind) {
            // Kinds 0 to 2 forward a camera capture event to the wrapped CaptureCallback; callback
            // carries the event object (result, partial result or failure) matching the method
            // called.
            case 0:
                ((CameraCaptureSession.CaptureCallback) ((CaptureHolder) this.target).callback).onCaptureCompleted((CameraCaptureSession) this.payload, (CaptureRequest) this.argument, (TotalCaptureResult) this.callback);
                return;
            case 1:
                ((CameraCaptureSession.CaptureCallback) ((CaptureHolder) this.target).callback).onCaptureProgressed((CameraCaptureSession) this.payload, (CaptureRequest) this.argument, (CaptureResult) this.callback);
                return;
            case 2:
                ((CameraCaptureSession.CaptureCallback) ((CaptureHolder) this.target).callback).onCaptureFailed((CameraCaptureSession) this.payload, (CaptureRequest) this.argument, (CaptureFailure) this.callback);
                return;
            // Kind 3 builds an app instance from options and completes completionSource with the
            // result or the first exception; argument is the instance name used as the cache key.
            case 3:
                AppInitializer appInitializer = (AppInitializer) this.target;
                AppOptions appOptions = (AppOptions) this.payload;
                CompletionSource completionSource = (CompletionSource) this.callback;
                HashMap cache = AppInitializer.cache;
                appInitializer.getClass();
                AppOptionsData appOptionsData;
                String str4;
                try {
                    // Missing API key or application id fails the task through the catch below
                    // before anything is cached or created.
                    String str = appOptions.apiKey;
                    Validator.checkNotEmpty(str, "ApiKey must be set.");
                    String str2 = appOptions.appId;
                    Validator.checkNotEmpty(str2, "ApplicationId must be set.");
                    appOptionsData = new AppOptionsData(str2, str, appOptions.projectId, appOptions.appName, appOptions.databaseUrl, appOptions.measurementId, appOptions.storageBucket);
                    // Looper.prepare throws if this thread already has a looper; that case is
                    // ignored so initialization continues either way.
                    try {
                        Looper.prepare();
                    } catch (Exception unused) {
                    }
                    str4 = appOptions.cacheValue;
                } catch (Exception e4) {
                    completionSource.setException(e4);
                    return;
                }
                String str3 = (String) this.argument;
                try {
                    // A null cacheValue leaves any existing cache entry for this name untouched.
                    if (str4 != null) {
                        AppInitializer.cache.put(str3, str4);
                    }
                    AppInstance create = AppInstance.create(appOptionsData, appInitializer.context, str3);
                    CompletionSource completionSource2 = new CompletionSource();
                    // Creation finishes on the shared plugin thread pool, and this thread blocks
                    // until it does, so this branch must not run on that same pool or a saturated
                    // pool can deadlock.
                    FlutterFirebasePlugin.cachedThreadPool.execute(new DispatchTask(appInitializer, create, completionSource2, 2));
                    completionSource.setResult((AppResult) TaskAwaiter.await(completionSource2.task));
                    return;
                } catch (Exception e3) {
                    completionSource.setException(e3);
                    return;
                }
            case 4:
                ((PluginBridge) this.target).execute((ExecutionRequest) this.payload, (ExecutorService) this.argument, (CameraCompatBaseImpl) this.callback);
                return;
            // Kind 5 rasterizes PDF bytes page by page at scale d and posts each page's pixels,
            // then a completion notice, to the main thread.
            case 5:
                PrintContext printContext = (PrintContext) this.target;
                byte[] bArr2 = (byte[]) this.payload;
                Double d = (Double) this.callback;
                String errorMessage = null;
                try {
                    // The bytes are written to a cache file because PdfRenderer needs a seekable
                    // file descriptor, not a byte array.
                    File createTempFile = File.createTempFile("printing", null, printContext.context.getCacheDir());
                    FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                    fileOutputStream.write(bArr2);
                    fileOutputStream.close();
                    FileInputStream fileInputStream = new FileInputStream(createTempFile);
                    PdfRenderer pdfRenderer = new PdfRenderer(ParcelFileDescriptor.dup(fileInputStream.getFD()));
                    // Deleting right after opening is fine: the duplicated descriptor keeps the
                    // data readable until the renderer closes.
                    if (!createTempFile.delete()) {
                        Log.e("PDF", "Unable to delete temporary file");
                    }
                    ArrayList arrayList = (ArrayList) this.argument;
                    // A null page list renders every page; otherwise only the listed zero-based
                    // indexes, in list order, possibly repeated.
                    int pageCount = arrayList != null ? arrayList.size() : pdfRenderer.getPageCount();
                    for (int i = 0; i < pageCount; i++) {
                        PdfRenderer.Page openPage = pdfRenderer.openPage(arrayList == null ? i : ((Integer) arrayList.get(i)).intValue());
                        // Pixel size is the page size times the scale, truncated; a 612x792 page
                        // at 2.0 gives a 1224x1584 bitmap.
                        int intValue = Double.valueOf(openPage.getWidth() * d.doubleValue()).intValue();
                        int intValue2 = Double.valueOf(openPage.getHeight() * d.doubleValue()).intValue();
                        Matrix matrix = new Matrix();
                        matrix.setScale(d.floatValue(), d.floatValue());
                        Bitmap createBitmap = Bitmap.createBitmap(intValue, intValue2, Bitmap.Config.ARGB_8888);
                        openPage.render(createBitmap, null, matrix, 1);
                        openPage.close();
                        // Four bytes per pixel matches ARGB_8888; 1224x1584 needs 7,755,264 bytes
                        // per page.
                        ByteBuffer allocate = ByteBuffer.allocate(intValue * 4 * intValue2);
                        createBitmap.copyPixelsToBuffer(allocate);
                        // Pixels are copied out before recycling so the bitmap memory is freed
                        // each iteration, not held for the whole document.
                        createBitmap.recycle();
                        new Handler(Looper.getMainLooper()).post(new PageRenderTask(printContext, allocate, intValue, intValue2));
                    }
                    pdfRenderer.close();
                    fileInputStream.close();
                } catch (IOException | RuntimeException e5) {
                    e5.printStackTrace();
                    errorMessage = e5.getMessage();
                }
                // Posted even after a failure, so the receiver always gets exactly one
                // completion; errorMessage is null on success.
                new Handler(Looper.getMainLooper()).post(new CompletionTask(printContext, errorMessage, 0));
                return;
            // Kind 6 maps an operation code to an HTTP method and path under baseUrl; the default
            // is POST with no body, and unknown codes hit baseUrl itself.
            case 6:
                MatchApiRequest matchApiRequest = (MatchApiRequest) this.target;
                ResultCallback resultCallback = (ResultCallback) this.payload;
                int i2 = resultCallback.operation;
                boolean z = true;
                byte[] bArr3 = null;
                String str6 = matchApiRequest.baseUrl;
                String str5 = str6;
                String str7 = "POST";
                switch (i2) {
                    case 0:
                        str5 = StringUtils.appendPath(str6, "/api/persons");
                        str7 = "GET";
                        break;
                    case 1:
                        str5 = StringUtils.startPath(str6, "/api/persons/").append((String) resultCallback.id).toString();
                        str7 = "GET";
                        break;
                    case 2:
                        str5 = StringUtils.appendPath(str6, "/api/persons");
                        bArr3 = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        break;
                    case 3:
                        str5 = StringUtils.startPath(str6, "/api/persons/").append((String) resultCallback.id).toString();
                        bArr3 = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        str7 = "PUT";
                        break;
                    case 4:
                        str5 = StringUtils.startPath(str6, "/api/persons/").append((String) resultCallback.id).toString();
                        str7 = "DELETE";
                        break;
                    case 5:
                        str5 = StringUtils.appendIdPath(StringUtils.startPath(str6, "/api/persons/"), (String) resultCallback.id, "/images");
                        str7 = "GET";
                        break;
                    case 6:
                        str5 = StringUtils.appendIdPath(StringUtils.startPath(str6, "/api/persons/"), (String) resultCallback.id, "/images");
                        bArr3 = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        break;
                    case 7:
                        // Codes 7 and 8 expect id as personId_imageId; an id without an underscore
                        // throws ArrayIndexOutOfBoundsException here.
                        String[] split = ((String) resultCallback.id).split("_");
                        str5 = StringUtils.startPath(str6, "/api/persons/").append(split[0]).append("/images/").append(split[1]).toString();
                        str7 = "GET";
                        // Only the single-image fetch passes false as the last sendRequest
                        // argument; every other operation passes true.
                        z = false;
                        break;
                    case 8:
                        String[] split2 = ((String) resultCallback.id).split("_");
                        str5 = StringUtils.startPath(str6, "/api/persons/").append(split2[0]).append("/images/").append(split2[1]).toString();
                        str7 = "DELETE";
                        break;
                    case 9:
                        str5 = StringUtils.appendIdPath(StringUtils.startPath(str6, "/api/persons/"), (String) resultCallback.id, "/groups");
                        str7 = "GET";
                        break;
                    case 10:
                        str5 = StringUtils.appendPath(str6, "/api/groups");
                        str7 = "GET";
                        break;
                    case 11:
                        str5 = StringUtils.appendIdPath(StringUtils.startPath(str6, "/api/groups/"), (String) resultCallback.id, "/persons");
                        str7 = "GET";
                        break;
                    case 12:
                        str5 = StringUtils.appendPath(str6, "/api/groups");
                        bArr3 = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        break;
                    case 13:
                        str5 = StringUtils.startPath(str6, "/api/groups/").append((String) resultCallback.id).toString();
                        bArr3 = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        str7 = "PUT";
                        break;
                    case 14:
                        str5 = StringUtils.startPath(str6, "/api/groups/").append((String) resultCallback.id).toString();
                        str7 = "DELETE";
                        break;
                    case 15:
                        str5 = StringUtils.startPath(str6, "/api/groups/").append((String) resultCallback.id).toString();
                        str7 = "GET";
                        break;
                    case 16:
                        str5 = StringUtils.appendIdPath(StringUtils.startPath(str6, "/api/groups/"), (String) resultCallback.id, "/persons");
                        bArr3 = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        str7 = "PUT";
                        break;
                    case 17:
                        str5 = StringUtils.appendPath(str6, "/api/search");
                        bArr3 = ((String) resultCallback.body).getBytes(StandardCharsets.UTF_8);
                        break;
                    default:
                        break;
                }
                // Paging is added only when both page and size are set; page 0 size 20 appends
                // ?page=0&size=20.
                if (((Integer) resultCallback.page) != null && ((Integer) resultCallback.size) != null) {
                    str5 = StringUtils.startQuery(str5).append(String.format("?page=%1$d&size=%2$d", (Integer) resultCallback.page, (Integer) resultCallback.size)).toString();
                }
                ApiResponse sendRequest = matchApiRequest.sendRequest(str7, str5, Collections.singletonMap("Content-Type", "application/json"), bArr3, z);
                String message = ((ApiException) sendRequest.error) == null ? null : ((ApiException) sendRequest.error).getMessage();
                // Success means no ApiException; data is then forwarded as-is, even if null or
                // empty.
                boolean z2 = message == null;
                String str8 = z2 ? (String) sendRequest.value : null;
                ResultWrapper resultWrapper = new ResultWrapper();
                resultWrapper.data = str8;
                resultWrapper.message = message;
                resultWrapper.success = z2;
                ((Handler) this.argument).post(new LivenessTask((SectorCallback) this.callback, 1, resultWrapper));
                return;
            // Kind 7 sends a detect request and parses detections, attributes, quality and
            // landmarks into a FaceResult posted to the callback handler.
            case 7:
                MatchApiRequest matchApiRequest2 = (MatchApiRequest) this.target;
                ResponseWrapper responseWrapper = (ResponseWrapper) this.payload;
                matchApiRequest2.getClass();
                String serialize;
                try {
                    serialize = RequestSerializer.serialize(responseWrapper);
                } catch (FacerException e8) {
                    ((Handler) this.argument).post(new LivenessTask((CallbackAdapter) this.callback, 4, new FaceResult(null, null, e8, 23)));
                    return;
                }
                ApiResponse sendRequest2 = matchApiRequest2.sendRequest("POST", StringUtils.appendIdPath(new StringBuilder(), matchApiRequest2.baseUrl, "/api/detect"), Collections.singletonMap("Content-Type", "application/json"), serialize.getBytes(), true);
                FaceSdkManager.getInstance().logger.debug("serviceResponse = " + ((String) sendRequest2.value));
                FacerException facerException = null;
                String str9 = null;
                ArrayList arrayList2 = null;
                // Empty or absent body, missing results, or malformed JSON all become
                // PROCESSING_FAILED, but any detections already parsed are still returned
                // alongside it.
                if (((String) sendRequest2.value) != null && !((String) sendRequest2.value).isEmpty()) {
                    try {
                        JSONObject jSONObject = new JSONObject((String) sendRequest2.value);
                        JSONObject optJSONObject = jSONObject.optJSONObject("results");
                        if (optJSONObject != null) {
                            String optString = optJSONObject.optString("scenario");
                            if (!optString.isEmpty()) {
                                str9 = optString;
                            }
                            JSONArray optJSONArray = optJSONObject.optJSONArray("detections");
                            if (optJSONArray != null) {
                                for (int i3 = 0; i3 < optJSONArray.length(); i3++) {
                                    JSONObject optJSONObject2 = optJSONArray.optJSONObject(i3);
                                    if (optJSONObject2 != null) {
                                        JSONObject optJSONObject3 = optJSONObject2.optJSONObject("attributes");
                                        ArrayList arrayList3 = new ArrayList();
                                        if (optJSONObject3 != null) {
                                            JSONArray optJSONArray2 = optJSONObject3.optJSONArray("details");
                                            if (optJSONArray2 != null) {
                                                for (int i4 = 0; i4 < optJSONArray2.length(); i4++) {
                                                    JSONObject optJSONObject4 = optJSONArray2.optJSONObject(i4);
                                                    if (optJSONObject4 != null) {
                                                        JSONArray optJSONArray3 = optJSONObject4.optJSONArray("value");
                                                        CaptureResult2 captureResult2 = null;
                                                        // Arrays shorter than two fall back to the string
                                                        // form of value; a number that fails to parse is
                                                        // left as 0.0 in its slot.
                                                        if (optJSONArray3 != null && optJSONArray3.length() >= 2) {
                                                            double[] dArr = new double[optJSONArray3.length()];
                                                            for (int i5 = 0; i5 < optJSONArray3.length(); i5++) {
                                                                try {
                                                                    dArr[i5] = optJSONArray3.getDouble(i5);
                                                                } catch (JSONException e6) {
                                                                    e6.printStackTrace();
                                                                }
                                                            }
                                                            captureResult2 = new CaptureResult2(dArr);
                                                        }
                                                        String optString2 = captureResult2 == null ? optJSONObject4.optString("value") : null;
                                                        arrayList3.add(new FaceAttribute(FaceAttributeName.fromName(optJSONObject4.optString("name")), optString2, optJSONObject4.optDouble("confidence"), captureResult2));
                                                    }
                                                }
                                            }
                                        }
                                        ArrayList arrayList4 = new ArrayList();
                                        JSONObject optJSONObject5 = optJSONObject2.optJSONObject("quality");
                                        if (optJSONObject5 != null) {
                                            JSONArray optJSONArray4 = optJSONObject5.optJSONArray("details");
                                            if (optJSONArray4 != null) {
                                                for (int i6 = 0; i6 < optJSONArray4.length(); i6++) {
                                                    JSONObject optJSONObject6 = optJSONArray4.optJSONObject(i6);
                                                    if (optJSONObject6 != null) {
                                                        QualityGroup fromId = QualityGroup.fromId(optJSONObject6.optInt("groupId"));
                                                        String optString3 = optJSONObject6.optString("name");
                                                        int optInt = optJSONObject6.optInt("status");
                                                        // Status indexes past the enum end map to
                                                        // UNDETERMINED; a negative status would still throw.
                                                        QualityResultStatus qualityResultStatus = QualityResultStatus.values().length > optInt ? QualityResultStatus.values()[optInt] : QualityResultStatus.IMAGE_QUALITY_RESULT_STATUS_UNDETERMINED;
                                                        JSONArray optJSONArray5 = optJSONObject6.optJSONArray("range");
                                                        CaptureResult2 captureResult22 = null;
                                                        if (optJSONArray5 != null && optJSONArray5.length() >= 2) {
                                                            double[] dArr2 = new double[optJSONArray5.length()];
                                                            for (int i7 = 0; i7 < optJSONArray5.length(); i7++) {
                                                                try {
                                                                    dArr2[i7] = optJSONArray5.getDouble(i7);
                                                                } catch (JSONException e7) {
                                                                    e7.printStackTrace();
                                                                }
                                                            }
                                                            captureResult22 = new CaptureResult2(dArr2);
                                                        }
                                                        arrayList4.add(new QualityEntry(fromId, optString3, qualityResultStatus, captureResult22, optJSONObject6.optDouble("value")));
                                                    }
                                                }
                                            }
                                        }
                                        ArrayList arrayList5 = new ArrayList();
                                        JSONArray optJSONArray6 = optJSONObject2.optJSONArray("landmarks");
                                        if (optJSONArray6 != null) {
                                            for (int i8 = 0; i8 < optJSONArray6.length(); i8++) {
                                                JSONArray optJSONArray7 = optJSONArray6.optJSONArray(i8);
                                                // Landmarks that are not exact two-element pairs are
                                                // skipped silently.
                                                if (optJSONArray7 != null && optJSONArray7.length() == 2) {
                                                    int optInt2 = optJSONArray7.optInt(0);
                                                    int optInt3 = optJSONArray7.optInt(1);
                                                    arrayList5.add(new Point(optInt2, optInt3));
                                                }
                                            }
                                        }
                                        JSONArray optJSONArray8 = optJSONObject2.optJSONArray("roi");
                                        // roi is x, y, width, height, converted to edges:
                                        // [10,20,100,50] becomes Rect(10,20,110,70). Any other
                                        // length yields null.
                                        Rect rect = (optJSONArray8 == null || optJSONArray8.length() != 4) ? null : new Rect(optJSONArray8.optInt(0), optJSONArray8.optInt(1), optJSONArray8.optInt(0) + optJSONArray8.optInt(2), optJSONArray8.optInt(1) + optJSONArray8.optInt(3));
                                        JSONArray optJSONArray9 = optJSONObject2.optJSONArray("originalRect");
                                        Rect rect2 = (optJSONArray9 == null || optJSONArray9.length() != 4) ? null : new Rect(optJSONArray9.optInt(0), optJSONArray9.optInt(1), optJSONArray9.optInt(0) + optJSONArray9.optInt(2), optJSONArray9.optInt(1) + optJSONArray9.optInt(3));
                                        FaceDetection detectionResult = new FaceDetection(arrayList4, arrayList3, arrayList5, optJSONObject2.optString("crop"), rect, rect2);
                                        // Stays null, not empty, when no detection object is
                                        // present.
                                        if (arrayList2 == null) {
                                            arrayList2 = new ArrayList();
                                        }
                                        arrayList2.add(detectionResult);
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
                // When the call itself succeeded, the parse error from above, if any, becomes the
                // result's exception.
                if (((ApiException) sendRequest2.error) == null) {
                    detectResult = new FaceResult(str9, arrayList2, facerException, 23);
                } else {
                    // Error codes are shifted by one; shifted value 1 carries a CodedException
                    // cause that maps to a specific face code, values 0 and 2 to 6 map to
                    // API_CALL_FAILED, and anything else yields a null exception.
                    int ordinal = ((ApiException) sendRequest2.error).code - 1;
                    if (ordinal != 1) {
                        FacerException facerException2 = null;
                        switch (ordinal) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                FacerErrorCode faceResultCode = FacerErrorCode.API_CALL_FAILED;
                                ApiException apiException = (ApiException) sendRequest2.error;
                                facerException2 = new FacerException(faceResultCode, apiException.getMessage());
                                break;
                        }
                        detectResult = new FaceResult(str9, arrayList2, facerException2, 23);
                    } else {
                        // Unlisted coded errors fall back to PROCESSING_FAILED while keeping the
                        // original cause.
                        CodedException codedException = (CodedException) ((ApiException) sendRequest2.error).cause;
                        FacerErrorCode faceResultCode2 = FacerErrorCode.PROCESSING_FAILED;
                        int ordinal2 = codedException.error.code;
                        if (ordinal2 == 1) {
                            faceResultCode2 = FacerErrorCode.FR_FACE_NOT_DETECTED;
                        } else if (ordinal2 == 3) {
                            faceResultCode2 = FacerErrorCode.FACER_NO_LICENSE;
                        } else if (ordinal2 == 4) {
                            faceResultCode2 = FacerErrorCode.FACER_IS_NOT_INITIALIZED;
                        } else if (ordinal2 == 16) {
                            faceResultCode2 = FacerErrorCode.FACER_COMMAND_IS_NOT_SUPPORTED;
                        } else if (ordinal2 == 17) {
                            faceResultCode2 = FacerErrorCode.FACER_COMMAND_PARAMS_READ_ERROR;
                        }
                        ApiException apiException2 = (ApiException) sendRequest2.error;
                        detectResult = new FaceResult(str9, arrayList2, new FacerException(faceResultCode2, apiException2.getMessage(), codedException), 23);
                    }
                }
                ((Handler) this.argument).post(new LivenessTask((CallbackAdapter) this.callback, 4, detectResult));
                return;
            // Kind 8 runs the command synchronously on this thread and posts its result to the
            // handler.
            case 8:
                ((Handler) this.argument).post(new LivenessTask((CallbackAdapter) this.callback, 3, ((CommandProcessor) this.target).process((ResponseWrapper) this.payload)));
                return;
            // Kind 9 uploads liveness data and posts a SessionWrapper with the result and the
            // decoded image, if any, through the handler held in callback.
            case 9:
                ApiRequestFactory apiRequestFactory = (ApiRequestFactory) this.target;
                apiRequestFactory.getClass();
                ColorPair colorPair = (ColorPair) this.payload;
                String str10 = (String) colorPair.image;
                Bitmap bitmap = null;
                if (str10 != null) {
                    // Flag 3 is URL_SAFE with NO_PADDING in android.util.Base64; standard-alphabet
                    // input with + or / will not decode correctly.
                    byte[] decode = Base64.decode(str10, 3);
                    bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                }
                MatchApiRequest matchApiRequest3 = (MatchApiRequest) this.argument;
                matchApiRequest3.getClass();
                // transactionId is concatenated unencoded; a null id becomes the text null.
                String str11 = matchApiRequest3.baseUrl + "/api/v2/liveness?transactionId=" + ((String) colorPair.transactionId);
                HeaderMap headerMap = new HeaderMap(0);
                headerMap.put("X-CLIENT-KEY", (String) colorPair.clientKey);
                headerMap.put("Content-Type", "application/octet-stream");
                ApiResponse sendRequest3 = matchApiRequest3.sendRequest("POST", str11, headerMap, (byte[]) colorPair.body, true);
                FaceResult livenessResult;
                if (((ApiException) sendRequest3.error) == null) {
                    livenessResult = new FaceResult(15);
                    String str12 = (String) sendRequest3.value;
                    // A successful call with an empty body is still a failure.
                    if (str12 == null || str12.isEmpty()) {
                        livenessResult.error = new FaceError(LivenessErrorCode.API_CALL_FAILED, 1);
                    } else {
                        try {
                            livenessResult = FaceResult.fromJson(new JSONObject((String) sendRequest3.value));
                        } catch (Exception e9) {
                            livenessResult.error = new FaceError(LivenessErrorCode.API_CALL_FAILED, e9.getMessage());
                            FaceSdkManager.getInstance().logger.error(e9);
                        }
                    }
                } else {
                    // Same shifted code scheme as detect; only shifted value 1 inspects the cause,
                    // and only NO_LICENSE gets its own liveness code.
                    int ordinal3 = ((ApiException) sendRequest3.error).code - 1;
                    FaceError livenessException = null;
                    if (ordinal3 != 1) {
                        switch (ordinal3) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                livenessException = new FaceError(LivenessErrorCode.API_CALL_FAILED, ((ApiException) sendRequest3.error).getMessage());
                                break;
                        }
                    } else {
                        QualityException qualityException = (QualityException) ((ApiException) sendRequest3.error).cause;
                        FaceError livenessException2 = new FaceError(qualityException.error == ApiErrorCode.NO_LICENSE ? LivenessErrorCode.NO_LICENSE : LivenessErrorCode.PROCESSING_FAILED, ((ApiException) sendRequest3.error).getMessage());
                        livenessException2.cause = qualityException;
                        livenessException = livenessException2;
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
            // Kinds 10 and 11 invoke a delegate and report null on success; only RuntimeExceptions
            // reach the channel, others propagate out of run().
            case 10:
                MethodCall methodCall = (MethodCall) this.payload;
                Map map = (Map) this.argument;
                MethodResult methodResult = (MethodResult) this.callback;
                PluginHandler pluginHandler = (PluginHandler) this.target;
                pluginHandler.getClass();
                try {
                    pluginHandler.delegate.invoke(methodCall, map);
                    methodResult.success(null);
                    return;
                } catch (RuntimeException e10) {
                    methodResult.error(e10);
                    return;
                }
            case 11:
                MethodCall methodCall2 = (MethodCall) this.payload;
                Map map2 = (Map) this.argument;
                MethodResult methodResult2 = (MethodResult) this.callback;
                LegacyPluginHandler legacyPluginHandler = (LegacyPluginHandler) this.target;
                legacyPluginHandler.getClass();
                try {
                    legacyPluginHandler.delegate.invoke(methodCall2, map2);
                    methodResult2.success(null);
                    return;
                } catch (RuntimeException e11) {
                    methodResult2.error(e11);
                    return;
                }
            // Kind 12 looks up a named query loaded from a bundle and returns its converted
            // snapshot; blocks twice on task results.
            case 12:
                try {
                    Query namedQuery = (Query) TaskAwaiter.await(FlutterFirebaseFirestorePlugin.getFirestoreFromPigeon((FirestorePigeonFirebaseApp) this.target).getNamedQuery((String) this.payload));
                    // A missing query is reported as an error rather than an empty result.
                    if (namedQuery == null) {
                        ((ResultHandler) this.argument).error(new NullPointerException("Named query has not been found. Please check it has been loaded properly via loadBundle()."));
                        return;
                    } else {
                        ((ResultHandler) this.argument).success(ValueUtils.toQuerySnapshotMap((QuerySnapshot) TaskAwaiter.await(namedQuery.get(ValueUtils.toSource(((PigeonGetOptions) this.callback).source))), ValueUtils.toServerTimestampBehavior(((PigeonGetOptions) this.callback).serverTimestampBehavior)));
                        return;
                    }
                } catch (Exception e12) {
                    ErrorReporter.report((ResultHandler) this.argument, e12);
                    return;
                }
            case 13:
                runAggregateQuery();
                return;
            // Kind 14 waits for the provider before initializing; failures are rethrown unchecked
            // out of run() rather than reported.
            case 14:
                try {
                    ((AsyncInitializer) this.target).initialize((Context) this.argument, (ProviderHandle) TaskAwaiter.await(((CompletionSource) this.payload).task), (FirebaseFirestoreSettings) this.callback);
                    return;
                } catch (InterruptedException | ExecutionException e13) {
                    throw new RuntimeException(e13);
                }
            // Default builds and sends a structured aggregation request, completing
            // completionSource3 through ResultListener.
            default:
                AsyncInitializer asyncInitializer = (AsyncInitializer) this.target;
                CoreQuery tokenHolder = (CoreQuery) this.payload;
                ArrayList aggregateSpecList = (AggregateFieldList) this.argument;
                CompletionSource completionSource3 = (CompletionSource) this.callback;
                StateHolder stateHolder = (StateHolder) ((AsyncInitializer) asyncInitializer.holder).state;
                PendingTask pendingTask;
                // When disabled, no request is sent; the result fails with UNAVAILABLE.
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
                    ConfigMessage buildConfig = clientConfig.buildConfig(clientId);
                    HashMap hashMap = new HashMap();
                    settingsHolder.config.getClass();
                    F_2 newBuilder = StructuredAggregation.newBuilder();
                    newBuilder.d();
                    StructuredAggregation.setBase((StructuredAggregation) newBuilder.b, buildConfig.getValue());
                    ArrayList arrayList6 = new ArrayList();
                    HashSet hashSet = new HashSet();
                    int i9 = 1;
                    // Duplicate expressions (same c key) are sent once; aliases are numbered from
                    // 1 in first-seen order, and hashMap maps each alias back to its key so the
                    // response can be translated.
                    for (AggregateField aggregateExpression : (ArrayList<AggregateField>) aggregateSpecList) {
                        if (!hashSet.contains(aggregateExpression.alias)) {
                            String str13 = aggregateExpression.alias;
                            hashSet.add(str13);
                            int i10 = i9 + 1;
                            String str14 = "aggregate_" + i9;
                            hashMap.put(str14, str13);
                            F_2 newBuilder2 = AggregationField.newBuilder();
                            F_2 newBuilder3 = FieldReference.newBuilder();
                            String path = aggregateExpression.getFieldPath();
                            newBuilder3.d();
                            FieldReference.setFieldPath((FieldReference) newBuilder3.b, path);
                            FieldReference fieldReference = (FieldReference) newBuilder3.b();
                            if (aggregateExpression instanceof CountAggregateField) {
                                CountAggregation create2 = CountAggregation.create();
                                newBuilder2.d();
                                AggregationField.setCount((AggregationField) newBuilder2.b, create2);
                            } else if (aggregateExpression instanceof SumAggregateField) {
                                F_2 newBuilder4 = SumAggregation.newBuilder();
                                newBuilder4.d();
                                SumAggregation.setField((SumAggregation) newBuilder4.b, fieldReference);
                                SumAggregation sumAggregation = (SumAggregation) newBuilder4.b();
                                newBuilder2.d();
                                AggregationField.setSum((AggregationField) newBuilder2.b, sumAggregation);
                            } else {
                                if (!(aggregateExpression instanceof AverageAggregateField)) {
                                    // Any expression type other than count, sum or average aborts
                                    // the whole request by throwing out of run().
                                    throw new RuntimeException("Unsupported aggregation");
                                }
                                F_2 newBuilder5 = AverageAggregation.newBuilder();
                                newBuilder5.d();
                                AverageAggregation.setField((AverageAggregation) newBuilder5.b, fieldReference);
                                AverageAggregation averageAggregation = (AverageAggregation) newBuilder5.b();
                                newBuilder2.d();
                                AggregationField.setAverage((AggregationField) newBuilder2.b, averageAggregation);
                            }
                            newBuilder2.d();
                            AggregationField.setAlias((AggregationField) newBuilder2.b, str14);
                            arrayList6.add((AggregationField) newBuilder2.b());
                            i9 = i10;
                        }
                    }
                    newBuilder.d();
                    StructuredAggregation.setAggregations((StructuredAggregation) newBuilder.b, arrayList6);
                    StructuredAggregation structuredAggregation = (StructuredAggregation) newBuilder.b();
                    F_2 newBuilder6 = RunAggregationQuery.newBuilder();
                    String name = buildConfig.getName();
                    newBuilder6.d();
                    RunAggregationQuery.setParent((RunAggregationQuery) newBuilder6.b, name);
                    newBuilder6.d();
                    RunAggregationQuery.setStructuredAggregation((RunAggregationQuery) newBuilder6.b, structuredAggregation);
                    ServiceProvider serviceProvider = settingsHolder.provider;
                    Scheduler scheduler = ProviderUtils.scheduler();
                    RunAggregationQuery runAggregationQuery = (RunAggregationQuery) newBuilder6.b();
                    serviceProvider.getClass();
                    CompletionSource completionSource4 = new CompletionSource();
                    ClientHolder clientHolder = serviceProvider.holder;
                    Task task = (Task) clientHolder.task;
                    ResultHolder faceResult4 = (ResultHolder) clientHolder.result;
                    task.continueWithTask((ConfigKey) faceResult4.value, new ScheduledJob(clientHolder, 10, scheduler)).addListener((ConfigKey) serviceProvider.authResult.value, new ProviderCallback(serviceProvider, completionSource4, runAggregationQuery, 21));
                    pendingTask = completionSource4.task.continueWith((ConfigKey) settingsHolder.config2.value, new ScheduledJob(settingsHolder, 9, hashMap));
                } else {
                    pendingTask = TaskAwaiter.failed(new FirebaseFirestoreException("Failed to get result from server.", FirebaseFirestoreExceptionCode.UNAVAILABLE));
                }
                ResultListener resultListener = new ResultListener(completionSource3);
                Task resultTask = (Task) pendingTask;
                // The same completion source is wired to both complete and failure listeners, so
                // ResultListener is expected to tolerate the failure case arriving twice.
                resultTask.addOnCompleteListener(TaskExecutor.DIRECT, resultListener);
                resultTask.addOnFailureListener(new ResultListener(completionSource3));
                return;
        }
    }

    /**
     * Awaits a server-side aggregate and reports one entry per requested spec, in request order;
     * any other source reports an error via the catch.
     */
    private final void runAggregateQuery() {
        AggregateQuery aggregateQuery = (AggregateQuery) this.target;
        PigeonAggregateSource aggregateSource = (PigeonAggregateSource) this.payload;
        List list = (List) this.argument;
        ResultHandler resultHandler = (ResultHandler) this.callback;
        HashMap hashMap = FlutterFirebaseFirestorePlugin.firestoreInstanceCache;
        try {
            switch (aggregateSource) {
                case SERVER:
                    AggregateQuerySnapshot aggregateSnapshot = (AggregateQuerySnapshot) TaskAwaiter.await(aggregateQuery.get(AggregateSource.SERVER));
                    ArrayList arrayList = new ArrayList();
                    for (PigeonAggregateQuery aggregateSpec : (List<PigeonAggregateQuery>) list) {
                        switch (aggregateSpec.type) {
                            case COUNT: {
                                AggregateType aggregateType = AggregateType.COUNT;
                                double count = aggregateSnapshot.getCount();
                                AggregateQueryResponse aggregateResult = new AggregateQueryResponse();
                                aggregateResult.setType(aggregateType);
                                aggregateResult.field = null;
                                aggregateResult.value = Double.valueOf(count);
                                arrayList.add(aggregateResult);
                                break;
                            }
                            case SUM: {
                                AggregateType aggregateType2 = AggregateType.SUM;
                                Object sumValue = aggregateSnapshot.get(new SumAggregateField(FieldPath.fromDotSeparatedPath(aggregateSpec.field), "sum"));
                                // A null sum fails the whole call; average may be null and is
                                // passed through as null.
                                Objects.requireNonNull(sumValue);
                                double doubleValue = ((Number) sumValue).doubleValue();
                                String str = aggregateSpec.field;
                                AggregateQueryResponse aggregateResult2 = new AggregateQueryResponse();
                                aggregateResult2.setType(aggregateType2);
                                aggregateResult2.field = str;
                                aggregateResult2.value = Double.valueOf(doubleValue);
                                arrayList.add(aggregateResult2);
                                break;
                            }
                            case AVERAGE: {
                                AggregateType aggregateType3 = AggregateType.AVERAGE;
                                Number number = (Number) aggregateSnapshot.get(new AverageAggregateField(FieldPath.fromDotSeparatedPath(aggregateSpec.field), "average"));
                                Double valueOf = number == null ? null : Double.valueOf(number.doubleValue());
                                String str2 = aggregateSpec.field;
                                AggregateQueryResponse aggregateResult3 = new AggregateQueryResponse();
                                aggregateResult3.setType(aggregateType3);
                                aggregateResult3.field = str2;
                                aggregateResult3.value = valueOf;
                                arrayList.add(aggregateResult3);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    resultHandler.success(arrayList);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown AggregateSource value: " + aggregateSource);
            }
        } catch (Exception e3) {
            ErrorReporter.report(resultHandler, e3);
        }
    }
}
