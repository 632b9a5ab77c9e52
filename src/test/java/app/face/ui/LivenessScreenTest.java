package app.face.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraManager;
import android.provider.Settings;
import android.util.Size;
import android.view.View;

import app.config.LivenessConfig;
import app.face.FaceSdkManager;
import app.face.web.LivenessWebTest;
import app.facesdk.bridge.FaceSdkResultSender;
import app.session.SessionWrapper;

import com.ralnevio.common.CameraPermissionsActivity;
import com.ralnevio.facesdk.LivenessCaptureActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import webservice.FaceWebService;

/** The liveness screen as FaceSdkManager starts it: onboarding, then Go starts a session. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FrameReaderShadow.class)
public class LivenessScreenTest {
    private final Application app = (Application) RuntimeEnvironment.getApplication();
    private FaceWebService service;

    /**
     * The Android ID is set before initialize, and initialize is awaited before the camera and
     * service are added. Permissions are granted here so the permission screen passes straight on
     * to the liveness screen.
     */
    @Before
    public void initialiseWithACameraAndTheService() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e");
        // An array, so the callback lambda can write the flag; a failed initialisation leaves it
        // false.
        boolean[] done = new boolean[1];
        FaceSdkManager.getInstance().initialize(app, null, (success, error) -> done[0] = success);
        FaceCaptureScreenTest.await(() -> done[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
        FrameReaderShadow.addBackCamera(app.getSystemService(CameraManager.class), new Size(320, 240));
        service = FaceWebService.start();
        // The screen and its upload calls take this URL unless the launching intent carries its
        // own.
        FaceSdkManager.getInstance().serviceUrl = service.baseUrl();
    }

    @After
    public void stopTheService() {
        // The URL is cleared so a later test in the same JVM does not reach a stopped service.
        service.stop();
        FaceSdkManager.getInstance().serviceUrl = null;
    }

    /** Starts the screen as FaceSdkManager does, its launching intent changed by adjust; answers are collected. */
    private LivenessCaptureActivity startScreen(LivenessConfig config, List<String> answers, Consumer<Intent> adjust) {
        // Only success answers are collected; an error leaves answers empty, so a test waiting on
        // it runs to its time limit.
        MethodChannel.Result channel = new MethodChannel.Result() {
            @Override public void success(Object result) { answers.add((String) result); }
            @Override public void error(String code, String message, Object details) { }
            @Override public void notImplemented() { }
        };
        FaceSdkManager.getInstance().startLiveness(app, config, new FaceSdkResultSender(new SessionWrapper(0, channel), 2), null);
        // startLiveness opens the permission screen first; the liveness screen is the activity
        // that screen starts in turn.
        Intent permissions = shadowOf(app).getNextStartedActivity();
        CameraPermissionsActivity asking = Robolectric.buildActivity(CameraPermissionsActivity.class, permissions).setup().get();
        Intent screen = shadowOf(asking).getNextStartedActivity();
        // The intent is changed before the activity is built, since the screen reads its extras
        // when created.
        adjust.accept(screen);
        return Robolectric.buildActivity(LivenessCaptureActivity.class, screen).setup().get();
    }

    @Test
    public void onboardingThenGoStartsTheSessionWithTheService() throws Exception {
        List<String> answers = new CopyOnWriteArrayList<>();
        LivenessConfig config = new LivenessConfig();
        // The tag is expected back unchanged in the answer.
        config.tag = "t1";
        LivenessCaptureActivity activity = startScreen(config, answers, screen -> { });
        // the camera counts as ready with its first frame
        assertTrue(LivenessWebTest.passOnboarding(activity, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)));
        FaceCaptureScreenTest.await(() -> activity.livenessActive);

        // Once the session runs, the onboarding controls are hidden but stay laid out.
        assertEquals(View.INVISIBLE, ((View) activity.viewHolder.controls.root).getVisibility());
        assertNotNull(activity.sessionController.startModel.sessionId);
        assertTrue(activity.livenessActive);
        // closing stops the session's video encoder, and the cancelled session answers with its tag
        activity.uiFragment.backButton.performClick();
        FaceCaptureScreenTest.await(() -> !answers.isEmpty());
        assertTrue(activity.isFinishing());
        JSONObject cancelled = new JSONObject(answers.get(0));
        assertEquals("t1", cancelled.getString("tag"));
        assertEquals(activity.sessionController.startModel.sessionId, cancelled.getString("transactionId"));
    }

    @Test
    public void aScreenLaunchedWithoutTheServiceExtraUsesTheManagersService() throws Exception {
        List<String> answers = new CopyOnWriteArrayList<>();
        // Without the "serviceUrl" extra the screen must fall back to FaceSdkManager's serviceUrl,
        // which setup pointed at this test's service.
        LivenessCaptureActivity activity = startScreen(new LivenessConfig(), answers, screen -> screen.removeExtra("serviceUrl"));
        assertTrue(LivenessWebTest.passOnboarding(activity, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)));
        FaceCaptureScreenTest.await(() -> activity.livenessActive);

        assertNotNull(activity.sessionController.startModel.sessionId);
        assertEquals(service.baseUrl(), activity.uploadManager.baseUrl);
        activity.uiFragment.backButton.performClick();
        FaceCaptureScreenTest.await(() -> !answers.isEmpty());
    }
}
