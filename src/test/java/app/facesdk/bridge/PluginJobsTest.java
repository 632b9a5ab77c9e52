package app.facesdk.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Size;

import app.config.CaptureConfig;
import app.config.LivenessConfig;
import app.face.FaceSdkManager;
import app.face.ui.FrameReaderShadow;
import app.face.web.LivenessWebTest;
import app.face.web.Mp4MuxerShadow;
import app.face.web.WebServiceJobsTest;
import app.liveness.CoreBridge;
import app.log.Logger;
import app.status.ErrorCode;

import codes.FacerErrorCode;

import com.ralnevio.facesdk.FaceCaptureActivity;
import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.R;

import config.ColorKey;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

import theme.ThemeResolver;

import types.CaptureEvent;
import types.LivenessType;
import types.ProcessStep;

import webservice.FaceWebService;

/** The plugin's jobs, called over the method channel as the example's Dart side calls them. */
@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FaceWebService service;
    private DartSide dart;

    @Before
    public void registerThePlugin() throws Exception {
        service = FaceWebService.start();
        // A fresh manager; a refused licence leaves the core gateway busy (CoreTaskRunnable).
        FaceSdkManager.instance = null;
        CoreBridge.busy = false;
        dart = new DartSide();
        // Every test's network calls go to the local service started above.
        dart.call("setServiceUrl", service.baseUrl());
    }

    @After
    public void stop() {
        // This runs after each test, so the next test's fresh manager finds no logging or
        // initialisation left over.
        FaceSdkManager.getInstance().stopLogging();
        FaceSdkManager.getInstance().deinitialize();
        service.stop();
    }

    @Test
    public void initialiseWithoutALicenceThenALicenceIsRefused() throws Exception {
        // Without a licence, initialize still succeeds. Its answer is JSON text with a "success"
        // flag.
        assertTrue(new JSONObject((String) dart.call("initialize", (Object) null)).getBoolean("success"));
        assertEquals(true, dart.call("deinitialize"));

        // A licence the core refuses gives success false, not an exception.
        JSONObject refused = new JSONObject((String) dart.call("initialize", "{\"license\":\"AQID\"}"));
        assertFalse(refused.getBoolean("success"));
        // Error codes reach Dart as the ErrorCode ordinal, so reordering that enum changes what
        // Dart receives.
        assertEquals(ErrorCode.BAD_LICENSE.ordinal(), refused.getJSONObject("error").getInt("code"));
    }

    /** Starts the face capture screen on a device with a front camera, without waiting for an answer. */
    private Activity startCaptureScreen() throws Exception {
        // Without a camera registered with the camera manager, the capture screen has no camera to
        // open.
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", camera);
        dart.call("initialize");
        // The capture call answers only when the screen ends, so it is sent without waiting.
        dart.send("startFaceCapture", List.of("{}"), answer -> { });
        DartSide.waitFor(() -> DartSide.screen instanceof FaceCaptureActivity, 20000);
        return DartSide.screen;
    }

    @Test
    public void aCustomButtonTapOnTheScreenReachesTheEventSink() throws Exception {
        List<Object> taps = new ArrayList<>();
        dart.listen("facesdk/custom_button_tapped", taps::add);
        // The layer is set before the screen starts. Tag 7 is how the test finds the button, and
        // it is the value the tap sends to the sink.
        dart.call("setUiCustomizationLayer", "{\"objects\":[{\"button\":{\"tag\":7,\"title\":\"Help\"}}]}");
        Activity screen = startCaptureScreen();

        android.widget.Button button = screen.getWindow().getDecorView().findViewWithTag(7);
        assertEquals("Help", button.getText().toString());
        button.performClick();
        // The tap's event is posted to the main looper and reaches the sink only when the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7), taps);
    }

    @Test
    public void aCustomLayerThatFailsToParseLeavesTheShownOne() throws Exception {
        dart.call("setUiCustomizationLayer", "{\"objects\":[{\"button\":{\"tag\":7,\"title\":\"Help\"}}]}");
        Activity screen = startCaptureScreen();
        // a font size is a whole number
        dart.call("setUiCustomizationLayer", "{\"objects\":[{\"button\":{\"tag\":7,\"title\":\"Aide\",\"fontSize\":14.5}}]}");
        // Runs anything the second layer posted, so a parsed layer would already be on screen
        // here.
        shadowOf(Looper.getMainLooper()).idle();

        android.widget.Button button = screen.getWindow().getDecorView().findViewWithTag(7);
        assertEquals("Help", button.getText().toString());
    }

    @Test
    public void livenessNotificationsReachTheEventSink() throws Exception {
        List<Object> events = new ArrayList<>();
        dart.listen("facesdk/liveness_notification", events::add);
        // The event is JSON text with the status name and a null response.
        LivenessCaptureActivity.notifyClient(CaptureEvent.PROCESSING, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("{\"status\":\"PROCESSING\",\"response\":null}"), events);
    }

    @Test
    public void finishActivityClosesTheRunningScreen() throws Exception {
        Activity screen = startCaptureScreen();
        assertFalse(screen.isFinishing());

        dart.call("finishActivity");
        // finishActivity takes effect on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void themeAndLocalisationOverridesReachWhereTheScreensReadThem() throws Exception {
        // 4294901760 is 0xFFFF0000 written unsigned. It exceeds the int range, so it travels as a
        // long and must come back as the int 0xffff0000.
        dart.call("setCustomization", "{\"colors\":{\"CAMERA_SCREEN_STROKE_ACTIVE\":4294901760}}");
        dart.call("setLocalizationDictionary", "{\"face_onboarding_title\":\"Get ready\"}");

        ThemeResolver theme = (ThemeResolver) FaceSdkManager.getInstance().getUiCustomization().getStateLiveData().getValue();
        assertEquals(0xffff0000, theme.resolveColor(ColorKey.CAMERA_SCREEN_STROKE_ACTIVE, app.getResources()));
        ResponseJson strings = (ResponseJson) FaceSdkManager.getInstance().localizationRef.get();
        assertEquals("Get ready", FaceSdkManager.getLocalizedString(app, strings, R.string.face_onboarding_title));
        // A key missing from the dictionary falls back to the app's own string resource.
        assertEquals(app.getString(R.string.face_onboarding_start_button), FaceSdkManager.getLocalizedString(app, strings, R.string.face_onboarding_start_button));
    }

    @Test
    public void fileLoggingWritesTheSessionLog() throws Exception {
        // while the SDK's logging is off, its lines reach no log
        Logger.debug("a line while logging is off");
        // Nothing is logged under the "FaceSDK" tag while logging is off.
        assertTrue(ShadowLog.getLogsForTag("FaceSDK").isEmpty());
        dart.call("setLogs", true);
        dart.call("initialize");
        dart.send("startFaceCapture", List.of("{}"), answer -> { });
        FaceSdkManager manager = FaceSdkManager.getInstance();
        manager.logger.log("a line for the log file");

        // With logging on, the manager's log file is face_log.txt, and lines written through
        // manager.logger end up in it.
        assertEquals("face_log.txt", manager.logFile.getName());
        assertTrue(new String(Files.readAllBytes(manager.logFile.toPath())).contains("a line for the log file"));
    }

    @Test
    public void captureAndSessionSettingsReachTheScreensConfiguration() throws Exception {
        dart.call("initialize");
        dart.send("startFaceCapture", List.of("{\"timeout\":12,\"cameraId\":1,\"torchButtonEnabled\":false,\"screenOrientation\":[1]}"), answer -> { });
        // Robolectric records the started intent, so the configuration is read without running the
        // screen.
        CaptureConfig capture = shadowOf(app).getNextStartedActivity().getParcelableExtra("configuration");
        // "timeout" 12 becomes 12 s, "cameraId" sets the initial camera, and "torchButtonEnabled"
        // false hides the light button. The back button stays shown because nothing here sets it.
        assertEquals(12f, capture.normalTimeoutSec, 0f);
        assertEquals(1, capture.initialCameraId);
        assertFalse(capture.showLightButton);
        assertTrue(capture.showBackButton);
        assertEquals(1, capture.orientations.length);

        // Closes the capture screen before the liveness screen is started.
        dart.call("finishActivity");
        dart.send("startLiveness", List.of("{\"livenessType\":\"PASSIVE\",\"attemptsCount\":2,\"tag\":\"t1\",\"skipStep\":[1,5]}"), answer -> { });
        LivenessConfig liveness = shadowOf(app).getNextStartedActivity().getParcelableExtra("configuration");
        assertEquals(LivenessType.PASSIVE, liveness.livenessType);
        assertEquals(2, liveness.attemptsLimit);
        assertEquals("t1", liveness.tag);
        // Of the values [1, 5], the configuration keeps the single step ONBOARDING_STEP.
        assertArrayEquals(new ProcessStep[] {ProcessStep.ONBOARDING_STEP}, liveness.skipSteps);
    }

    @Test
    public void matchAndDetectAnswerWithTheServicesResults() throws Exception {
        String face = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get("examples/face.png")));
        String other = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get("examples/other.png")));
        JSONArray sent = new JSONArray().put(new JSONObject().put("data", face)).put(new JSONObject().put("data", face));
        // put adds to sent itself, so three images go out: face, face, other. Three images make
        // three pairs, and the first pair is the two copies of face.
        JSONObject match = new JSONObject((String) dart.call("processInput", new JSONObject().put("images", sent.put(new JSONObject().put("data", other))).toString(), "ONLINE"));
        JSONArray pairs = match.getJSONArray("results");
        assertEquals(3, pairs.length());
        assertEquals(1.0, pairs.getJSONObject(0).getDouble("similarity"), 1e-6);
        assertTrue(pairs.getJSONObject(1).getDouble("similarity") < 0.9);
        // the service's 400 reaches Dart as the answer's error, with no results
        JSONObject refused = new JSONObject((String) dart.call("processInput", new JSONObject().put("images", new JSONArray().put(sent.get(0))).toString(), "ONLINE"));
        // its "two images or more" code 1 is the SDK's code 1 (face not detected)
        assertEquals(1, refused.getJSONObject("error").getInt("code"));
        assertEquals(0, refused.getJSONArray("results").length());
        // An empty image yields FacerErrorCode's face-not-detected ordinal.
        JSONObject noFace = new JSONObject((String) dart.call("detectFaces", "{\"image\":\"\"}"));
        assertEquals(FacerErrorCode.FR_FACE_NOT_DETECTED.ordinal(), noFace.getJSONObject("error").getInt("code"));

        JSONObject detect = new JSONObject((String) dart.call("detectFaces", new JSONObject().put("image", WebServiceJobsTest.face(30, 20, true)).put("scenario", "CropCentralFace").toString()));
        assertTrue(detect.isNull("error"));
        assertEquals("CropCentralFace", detect.getString("scenario"));
        JSONArray roi = detect.getJSONObject("detection").getJSONArray("roi");
        // The service's detection is approximate, so the box is checked within a few pixels.
        assertEquals(30, roi.getInt(0), 2);
        assertEquals(50, roi.getInt(2), 3);
        assertEquals(1, detect.getJSONArray("allDetections").length());
    }

    @Test
    public void personAndGroupUpdatesMergeIntoTheStoredOnes() throws Exception {
        String person = new JSONObject((String) dart.call("createPerson", null, "{\"name\":\"Ann\",\"metadata\":{\"k\":1}}")).getString("id");
        // A successful update answers null. Fields it does not name, such as metadata.k, keep
        // their stored values.
        assertNull(dart.call("updatePerson", person, "{\"name\":\"Anna\"}"));
        JSONObject updated = new JSONObject((String) dart.call("getPerson", person));
        assertEquals("Anna", updated.getString("name"));
        assertEquals(1, updated.getJSONObject("metadata").getInt("k"));

        String group = new JSONObject((String) dart.call("createGroup", null, "{\"name\":\"staff\"}")).getString("id");
        assertNull(dart.call("updateGroup", group, "{\"metadata\":{\"floor\":2}}"));
        JSONObject staff = new JSONObject((String) dart.call("getGroup", group));
        assertEquals("staff", staff.getString("name"));
        assertEquals(2, staff.getJSONObject("metadata").getInt("floor"));

        // Failures come back as text starting with "error". Examples are an unknown id, or
        // metadata that is not an object.
        assertTrue(String.valueOf(dart.call("updatePerson", "missing", "{\"name\":\"x\"}")).startsWith("error"));
        assertTrue(String.valueOf(dart.call("updatePerson", person, "{\"metadata\":\"x\"}")).startsWith("error"));
        assertTrue(String.valueOf(dart.call("updateGroup", group, "{\"metadata\":\"x\"}")).startsWith("error"));

        String face = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get("examples/face.png")));
        String image = new JSONObject().put("image", new JSONObject().put("content", face)).toString();
        dart.call("addPersonImage", person, image);
        // Searching with the very image that was added finds the person at similarity 1. The
        // detection box has four numbers.
        JSONObject hit = new JSONArray((String) dart.call("searchPerson", null, image)).getJSONObject(0);
        assertEquals(person, hit.getString("id"));
        assertEquals(1.0, hit.getJSONArray("images").getJSONObject(0).getDouble("similarity"), 1e-6);
        assertEquals(4, hit.getJSONObject("detection").getJSONArray("roi").length());
    }

    @Test
    @Config(shadows = {FrameReaderShadow.class, Mp4MuxerShadow.class})
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theVideoOfASessionGoesToItsTransactionAndItsCompletionReachesTheEventSink() throws Exception {
        // Offline at the start: the video is not put in the package but uploaded on its own.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The camera and the encoder take the same 320x240 size as the face bitmap filmed below.
        FrameReaderShadow.addBackCamera(app.getSystemService(CameraManager.class), new Size(320, 240));
        Mp4MuxerShadow.addAvcEncoder(new Size(320, 240));
        List<Object> completions = new CopyOnWriteArrayList<>();
        dart.listen("facesdk/video_encoder_completion", completions::add);
        dart.call("initialize");
        List<Object> answers = new CopyOnWriteArrayList<>();
        dart.send("startLiveness", List.of("{\"skipStep\":[1,2]}"), answers::add);
        DartSide.waitFor(() -> DartSide.screen instanceof LivenessCaptureActivity, 20000);

        // Frames go to the screen until the liveness call has answered.
        LivenessWebTest.runSession((LivenessCaptureActivity) DartSide.screen, LivenessWebTest.face(320, 240, Color.rgb(224, 172, 140)), () -> !answers.isEmpty());
        String transactionId = new JSONObject((String) answers.get(0)).getString("transactionId");
        // The completion event comes separately, after the call's answer.
        DartSide.waitFor(() -> !completions.isEmpty(), 20000);
        // An MP4 file starts with a 4-byte box size followed by the box type "ftyp".
        assertEquals("ftyp", new String(service.video(transactionId), 4, 4, StandardCharsets.US_ASCII));
        // Exactly one completion, carrying the answered transaction and success.
        assertEquals(List.of(new JSONObject().put("transactionId", transactionId).put("success", true).toString()), completions);
    }
}
