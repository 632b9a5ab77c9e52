package app.facesdk.bridge;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.camera2.BitmapJsonKt;
import app.config.CaptureConfig;
import app.config.InitConfig;
import app.config.LivenessConfig;
import app.config.ProcessingConfig;
import app.dispatch.TaskRunnable;
import app.face.FaceSdkManager;
import app.fonts.ValueHolder;
import app.liveness.ApiRequest;
import app.liveness.ApiRequestFactory;
import app.liveness.MatchApiRequest;
import app.liveness.ResultCallbackAdapter;
import app.model.BaseEntity;
import app.model.FileEntity;
import app.model.FileEntityWithSize;
import app.model.ItemList;
import app.model.NamedItem;
import app.model.NamedItemWithRegions;
import app.model.Region;
import app.model.Tag;
import app.session.SessionWrapper;
import app.settings.SettingsApplier;
import app.status.ConnectionType;
import app.tasks.CallbackAdapter;
import app.tasks.TaskAdapter;

import channels.EventSender;

import capture.CaptureResult2;

import common.ListenerFactory;
import common.ResultJsonConverter;

import config.ButtonIconTheme;
import config.CameraSettingsBuilder;
import config.ColorKey;
import config.SessionSettings;
import config.TextKey;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function2;

import model.ResponseWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import requests.ResultCallback;

import theme.ThemeResolver;

import types.ProcessStep;

/**
 * The plugin (FaceSdkBridge): takes the Dart side's method calls and hands each to the SDK, with the
 * call's result wrapped for the answer; its three event senders, one per event channel, are filled
 * by ChannelCallback when the Dart side listens: video upload completions, custom button taps and
 * liveness notifications.
 */
public final class ChannelOwner implements MethodChannel.MethodCallHandler {
    /**
     * Each sink is null until the Dart side listens on its channel.
     */
    public EventSender videoEncoderCompletionSink;
    public EventSender customButtonTappedSink;
    public EventSender livenessNotificationSink;
    public Context context;
    // The manager keeps these weakly; the plugin holds them.
    public ResponseJson localization;
    public RequestJson headers;
    public ConfigHolder configuration;

    // The person database calls by operation code (TaskRunnable kind 6), with the shape their reply
    // is parsed as (ValueHolder.parse); -1 answers null, as an update does.
    static final List<String> DATABASE_CALLS = Arrays.asList("getAllPersons", "getPerson", "createPerson",
            "updatePerson", "deletePerson", "getPersonImages", "addPersonImage", "getPersonImage", "deletePersonImage",
            "getPersonGroups", "getAllGroups", "getAllPersonsInGroup", "createGroup", "updateGroup", "deleteGroup",
            "getGroup", "editPersonsInGroup", "searchPerson");
    /**
     * One entry per name in DATABASE_CALLS, by index, so keep both lists in step. For example,
     * index 4 (deletePerson) is -1 and answers null.
     */
    static final int[] DATABASE_SHAPES = {1, 0, 0, 0, -1, 2, 3, 7, -1, 4, 4, 1, 5, 5, -1, 5, -1, 6};

    public void onAttachedToEngine(Context context, BinaryMessenger messenger) {
        this.context = context;
        // Channel names must match those used on the Dart side.
        new MethodChannel(messenger, "facesdk/method").setMethodCallHandler(this);
        new EventChannel(messenger, "facesdk/video_encoder_completion").setStreamHandler(new ChannelCallback(this, 0));
        new EventChannel(messenger, "facesdk/custom_button_tapped").setStreamHandler(new ChannelCallback(this, 1));
        new EventChannel(messenger, "facesdk/liveness_notification").setStreamHandler(new ChannelCallback(this, 2));
        ((ClientNotifier) FaceSdkManager.getInstance().clientCallback.notifier).listener = event -> {
            if (livenessNotificationSink != null) {
                livenessNotificationSink.send(event);
            }
        };
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Arguments that are not a list count as none, so guarded reads give null.
        List<?> args = call.arguments instanceof List ? (List<?>) call.arguments : new ArrayList<>();
        // A Flutter result may be answered only once. Each branch either hands this session on and
        // returns, or breaks to the shared success below.
        SessionWrapper session = new SessionWrapper(0, result);
        FaceSdkManager manager = FaceSdkManager.getInstance();
        try {
            switch (call.method) {
                case "initialize":
                    // A missing config, or one without a licence, reaches the manager as null.
                    manager.initialize(context, initConfig(json(args, 0)), new TaskAdapter(this, 0, session));
                    return;
                case "deinitialize":
                    session.deliverSuccess(manager.deinitialize());
                    return;
                case "startFaceCapture":
                    manager.startFaceCapture(context, captureConfig(json(args, 0)), new FaceSdkResultSender(session, 0));
                    return;
                case "startLiveness":
                    manager.startLiveness(context, livenessConfig(json(args, 0)), new FaceSdkResultSender(session, 2), null);
                    return;
                case "processInput":
                    ProcessingConfig processing = new ProcessingConfig();
                    if (args.size() > 1 && args.get(1) != null) {
                        // An unknown connection name throws IllegalArgumentException, which the
                        // catch below does not take.
                        processing.connection = ConnectionType.valueOf((String) args.get(1));
                    }
                    manager.processInput(request(args), processing, new FaceSdkResultSender(session, 3));
                    return;
                case "detectFaces":
                    ApiRequestFactory service = (ApiRequestFactory) manager.getConfig().requestFactory;
                    MatchApiRequest detect = new MatchApiRequest(service.baseUrl, service.requestHeaders, service.httpClient, 0);
                    // Every call starts a new single-thread executor.
                    Executors.newSingleThreadExecutor().execute(new TaskRunnable(detect, request(args), new Handler(Looper.getMainLooper()),
                            new CallbackAdapter(29, new FaceSdkResultSender(session, 1)), 7));
                    return;
                case "setServiceUrl":
                    manager.serviceUrl = (String) args.get(0);
                    // Setters break to the shared success answer; calls that answer later return
                    // instead.
                    break;
                case "setRequestHeaders":
                    JSONObject given = json(args, 0);
                    // A null argument clears the headers.
                    headers = given == null ? null : new RequestJson(given);
                    manager.requestHeadersRef = new WeakReference<>(headers);
                    break;
                case "setLocalizationDictionary":
                    localization = new ResponseJson(json(args, 0));
                    manager.localizationRef = new WeakReference<>(localization);
                    break;
                case "setUiCustomizationLayer":
                    CaptureResult2 queue = manager.getUiCustomization();
                    // The live data is made on first use and then reused.
                    if (queue.liveData == null) {
                        queue.liveData = new MutableLiveData<>();
                    }
                    queue.liveData.setValue(json(args, 0));
                    break;
                case "setCustomization":
                    // theme expects a non-null JSON object.
                    manager.getUiCustomization().getStateLiveData().setValue(theme(json(args, 0)));
                    break;
                case "setLogs":
                    manager.logger.enabled = (Boolean) args.get(0);
                    break;
                case "finishActivity":
                    manager.finishActivity(context);
                    break;
                default:
                    // Unlisted names are answered as not implemented. Listed ones use their index
                    // as the operation code.
                    int operation = DATABASE_CALLS.indexOf(call.method);
                    if (operation < 0) {
                        result.notImplemented();
                        return;
                    }
                    database(operation, args, session);
                    return;
            }
            // Reached only by the setters that break out of the switch.
            session.deliverSuccess(null);
        } catch (JSONException e) {
            // Malformed JSON in any argument is reported through the session.
            session.logError(e.toString());
        }
    }

    static JSONObject json(List<?> args, int index) throws JSONException {
        Object value = args.size() > index ? args.get(index) : null;
        // Arguments arrive as JSON text. A missing index or a null gives null.
        return value == null ? null : new JSONObject((String) value);
    }

    static ResponseWrapper request(List<?> args) {
        ResponseWrapper request = new ResponseWrapper(0);
        // The first argument is taken as it is; an empty list throws IndexOutOfBoundsException.
        request.first = args.get(0);
        return request;
    }

    static InitConfig initConfig(JSONObject json) {
        // Without a licence key there is no init config, so licenseUpdate alone is ignored.
        if (json == null || !json.has("license")) {
            return null;
        }
        InitConfig config = new InitConfig();
        config.license = BitmapJsonKt.decodeBase64(json.optString("license"));
        // Null, not false, when the key is absent.
        config.licenseUpdate = json.has("licenseUpdate") ? json.optBoolean("licenseUpdate") : null;
        return config;
    }

    @SuppressWarnings("unchecked")
    static CaptureConfig captureConfig(JSONObject json) {
        CaptureConfig config = new CaptureConfig();
        CameraSettingsBuilder settings = new CameraSettingsBuilder();
        // Defaults come from a fresh config: camera -1 and all three buttons shown. Keys absent
        // from the JSON keep these values.
        settings.cameraId = config.initialCameraId;
        settings.torchButtonEnabled = settings.cameraSwitchEnabled = settings.closeButtonEnabled = true;
        if (json != null) {
            // Each JSON key is applied over these defaults.
            BitmapJsonKt.forEachKey(json, (Function2) new SettingsApplier(1, settings));
        }
        // Only these fields are copied, so showToolbar keeps its default.
        config.normalTimeoutSec = settings.timeout;
        config.holdStillTimeoutSec = settings.holdStillDuration;
        config.initialCameraId = settings.cameraId;
        config.orientations = settings.screenOrientation;
        config.showLightButton = settings.torchButtonEnabled;
        config.showSwitchCameraButton = settings.cameraSwitchEnabled;
        config.showBackButton = settings.closeButtonEnabled;
        return config;
    }

    @SuppressWarnings("unchecked")
    static LivenessConfig livenessConfig(JSONObject json) {
        LivenessConfig config = new LivenessConfig();
        SessionSettings settings = new SessionSettings();
        // Seeded from a fresh config so that absent keys keep its defaults.
        settings.livenessType = config.livenessType;
        settings.recordingProcess = config.uploadMode;
        settings.cameraId = config.initialCameraId;
        settings.torchButtonEnabled = settings.cameraSwitchEnabled = settings.closeButtonEnabled = true;
        if (json != null) {
            BitmapJsonKt.forEachKey(json, (Function2) new SettingsApplier(2, settings));
        }
        config.livenessType = settings.livenessType;
        config.uploadMode = settings.recordingProcess;
        config.attemptsLimit = settings.attemptsCount;
        config.tag = settings.tag;
        config.locationEnabled = settings.locationTrackingEnabled;
        config.initialCameraId = settings.cameraId;
        config.orientations = settings.screenOrientation;
        config.showLightButton = settings.torchButtonEnabled;
        config.showSwitchCameraButton = settings.cameraSwitchEnabled;
        config.showBackButton = settings.closeButtonEnabled;
        // Without skipStep the config keeps its empty array, never null.
        if (settings.skipStep != null) {
            // Null entries are dropped, because writeToParcel reads each entry's ordinal.
            config.skipSteps = Arrays.stream(settings.skipStep).filter(Objects::nonNull).toArray(ProcessStep[]::new);
        }
        return config;
    }

    /** Colours (ARGB numbers), fonts ({name, size}) and images (Base64) of the screens, by key name. */
    static ThemeResolver theme(JSONObject json) throws JSONException {
        ThemeResolver theme = new ThemeResolver();
        JSONObject colors = json.optJSONObject("colors");
        JSONObject fonts = json.optJSONObject("fonts");
        JSONObject images = json.optJSONObject("images");
        // Each section is optional. An unknown key name throws IllegalArgumentException from
        // valueOf.
        for (Iterator<String> keys = colors == null ? null : colors.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            // Read as long, then cast to int. For example, 0xFF000000 (4278190080) becomes
            // -16777216.
            theme.colors.put(ColorKey.valueOf(key), (int) colors.getLong(key));
        }
        for (Iterator<String> keys = fonts == null ? null : fonts.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            JSONObject font = fonts.getJSONObject(key);
            theme.fonts.put(TextKey.valueOf(key), Typeface.create(font.optString("name"), Typeface.NORMAL));
            // The size is optional; without it only the typeface is set.
            if (font.has("size")) {
                theme.fontSizes.put(TextKey.valueOf(key), font.getInt("size"));
            }
        }
        for (Iterator<String> keys = images == null ? null : images.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            theme.images.put(ButtonIconTheme.valueOf(key), BitmapJsonKt.decodeBitmap(images.getString(key)));
        }
        return theme;
    }

    /**
     * Arguments: the id (personId_imageId for one image), the JSON body, the page and the page size.
     * An update first reads the person or group, then JsonCallback merges the body into it.
     */
    void database(int operation, List<?> args, SessionWrapper session) throws JSONException {
        ResultCallback options = new ResultCallback();
        options.operation = operation;
        // Missing trailing arguments become null.
        options.id = args.size() > 0 ? args.get(0) : null;
        options.body = args.size() > 1 ? args.get(1) : null;
        options.page = args.size() > 2 ? args.get(2) : null;
        options.size = args.size() > 3 ? args.get(3) : null;
        ApiRequest factory = FaceSdkManager.getInstance().getConfig().requestFactory;
        ValueHolder parser = new ValueHolder(0);
        parser.value = factory;
        // The reply's shape comes from the table; -1 means the reply is not parsed.
        parser.count = DATABASE_SHAPES[operation];
        // Operations 3 (updatePerson) and 13 (updateGroup) first read the current object, as 1
        // (getPerson) or 15 (getGroup). Their shapes, 0 and 5, match those reads. JsonCallback
        // then merges the body into the result.
        if (operation == 3 || operation == 13) {
            // The body must be JSON text. Bad text throws JSONException, which onMethodCall
            // reports.
            JSONObject values = new JSONObject((String) options.body);
            options.operation = operation == 3 ? 1 : 15;
            parser.subscribe(options, new JsonCallback(values, session, operation == 3 ? 0 : 1));
        } else if (parser.count < 0) {
            // Calls whose reply is not parsed answer through a listener that carries the operation
            // code.
            factory.executeAsync(options, new ResultCallbackAdapter(ListenerFactory.listenerFor(session, null), operation));
        } else {
            // The parsed reply goes through toJson before the answer is sent.
            parser.subscribe(options, BitmapJsonKt.wrapCallback(session, ChannelOwner::toJson));
        }
    }

    /** The database reply's JSON: an entity's fields, a list's entries, or Base64 for an image. */
    static Object toJson(Object value) {
        try {
            if (value instanceof byte[]) {
                // Images go back as Base64 without line breaks.
                return android.util.Base64.encodeToString((byte[]) value, android.util.Base64.NO_WRAP);
            }
            if (value instanceof ItemList) {
                // Paged lists are wrapped as an object with an "items" array.
                return new JSONObject().put("items", BitmapJsonKt.mapToJsonArray(((ItemList) value).items, ChannelOwner::toJson));
            }
            if (value instanceof List) {
                return BitmapJsonKt.mapToJsonArray((List<?>) value, ChannelOwner::toJson);
            }
            // Anything else must be a BaseEntity; other types throw ClassCastException.
            BaseEntity entity = (BaseEntity) value;
            // put with null removes the key, so a null id, metadata or createdAt leaves that key
            // out.
            JSONObject json = new JSONObject().put("id", entity.id).put("metadata", entity.metadata)
                    .put("createdAt", entity.createdAt == null ? null : String.valueOf(entity.createdAt));
            if (value instanceof NamedItem) {
                json.put("name", ((NamedItem) value).name);
            } else if (value instanceof Tag) {
                json.put("name", ((Tag) value).value);
            } else if (value instanceof FileEntity) {
                json.put("path", ((FileEntity) value).path).put("url", ((FileEntity) value).url);
            }
            // A separate chain from the one above, so these keys are added to whatever it already
            // put.
            if (value instanceof FileEntityWithSize) {
                // width and height are sent under the keys similarity and distance.
                json.put("similarity", ((FileEntityWithSize) value).width).put("distance", ((FileEntityWithSize) value).height);
            } else if (value instanceof NamedItemWithRegions) {
                NamedItemWithRegions person = (NamedItemWithRegions) value;
                json.put("images", BitmapJsonKt.mapToJsonArray(person.pages, ChannelOwner::toJson));
                Region detection = person.detection;
                if (detection != null) {
                    // Key names differ from the fields: crop carries label, and rotationAngle
                    // carries confidence.
                    json.put("detection", new JSONObject().put("crop", detection.label).put("rotationAngle", detection.confidence)
                            .put("roi", ResultJsonConverter.rectToJson(detection.bounds))
                            .put("landmarks", ResultJsonConverter.pointsToJson(detection.lines)));
                }
            }
            return json;
        } catch (JSONException e) {
            // Wrapped as unchecked so that toJson can be passed as a mapping function.
            throw new IllegalStateException(e);
        }
    }
}
