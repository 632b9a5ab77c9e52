package app.face.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.Size;
import android.view.View;
import android.widget.Button;

import app.camera.CameraPreviewFragment;
import app.config.LivenessConfig;
import app.face.FaceSdkManager;
import app.face.ui.FrameReaderShadow;
import app.facesdk.bridge.FaceSdkResultSender;
import app.session.SessionWrapper;

import cameradevice.CameraFrameSource;

import com.ralnevio.common.CameraPermissionsActivity;
import com.ralnevio.facesdk.LivenessCaptureActivity;

import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import codes.LivenessErrorCode;

import types.ProcessStep;

import webservice.FaceWebService;

/** The liveness screen as FaceSdkManager starts it, fed by the camera stand-in, judged by the local web service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FrameReaderShadow.class, Mp4MuxerShadow.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivenessWebTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // Copy-on-write, so the list can be read during await while answers are added.
    private final List<String> results = new CopyOnWriteArrayList<>();
    private FaceWebService service;

    /** Lets the screen run, its clock going on with real time, until done holds or 5 s have passed. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s. The looper clock is advanced and real time
        // passes too, so work outside the main thread can progress.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Runs what is due even after a timeout; await never fails, so callers assert the outcome
        // themselves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void initialiseWithACameraAndTheService() throws InterruptedException, IOException {
        // Robolectric's device has no Android ID; the core's licence data carries one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e");
        boolean[] done = new boolean[1];
        FaceSdkManager.getInstance().initialize(app, null, (success, error) -> done[0] = success);
        await(() -> done[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
        FrameReaderShadow.addBackCamera(app.getSystemService(CameraManager.class), new Size(320, 240));
        // The encoder's buffers match the camera's 320 × 240 frames.
        Mp4MuxerShadow.addAvcEncoder(new Size(320, 240));
        service = FaceWebService.start();
        FaceSdkManager.getInstance().serviceUrl = service.baseUrl();
    }

    @After
    public void stopService() {
        service.stop();
        // The next test starts with a fresh SDK state.
        FaceSdkManager.instance = null;
    }

    private LivenessCaptureActivity startLiveness(LivenessConfig config) {
        MethodChannel.Result channel = new MethodChannel.Result() {
            @Override public void success(Object result) { results.add((String) result); }
            @Override public void error(String code, String message, Object details) { results.add(code); }
            @Override public void notImplemented() { }
        };
        // With onboarding skipped, passOnboarding sends nothing and returns false; runSession
        // ignores that and goes on to the session.
        config.skipSteps = new ProcessStep[] {ProcessStep.ONBOARDING_STEP, ProcessStep.SUCCESS_STEP};
        FaceSdkManager.getInstance().startLiveness(app, config, new FaceSdkResultSender(new SessionWrapper(0, channel), 0), null);
        Intent permissions = shadowOf(app).getNextStartedActivity();
        CameraPermissionsActivity asking = Robolectric.buildActivity(CameraPermissionsActivity.class, permissions).setup().get();
        Intent screen = shadowOf(asking).getNextStartedActivity();
        return Robolectric.buildActivity(LivenessCaptureActivity.class, screen).setup().get();
    }

    /** A face-sized oval with dark eyes on grey, in skin colour or, for a picture of no one, in blue. */
    public static Bitmap face(int width, int height, int skin) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.GRAY);
        Paint paint = new Paint();
        paint.setColor(skin);
        // For 320 × 240 the oval spans x 80..240 and y 36..204.
        canvas.drawOval(width * 0.25f, height * 0.15f, width * 0.75f, height * 0.85f, paint);
        paint.setColor(Color.BLACK);
        // Eye centres at (134.4, 100.8) and (185.6, 100.8), radius 9.6 px for a 320-px width.
        canvas.drawCircle(width * 0.42f, height * 0.42f, width * 0.03f, paint);
        canvas.drawCircle(width * 0.58f, height * 0.42f, width * 0.03f, paint);
        // A dark bar for the mouth, 38.4 × 9.6 px at 320 × 240.
        canvas.drawRect(width * 0.44f, height * 0.62f, width * 0.56f, height * 0.66f, paint);
        return picture;
    }

    /**
     * Shows the preview; on the onboarding panel, once the camera is ready with its first frame,
     * taps Go as a user does. Tells whether the panel was shown.
     */
    public static boolean passOnboarding(LivenessCaptureActivity activity, Bitmap picture) throws InterruptedException {
        CameraPreviewFragment camera = activity.cameraFragment;
        CameraFrameSource.showPreview(camera.textureView);
        // Frames are sent only once the capture session exists.
        await(() -> camera.captureSession != null);
        // Without the onboarding panel nothing is sent and Go is not tapped.
        if (((View) activity.viewHolder.controls.root).getVisibility() != View.VISIBLE) {
            return false;
        }
        // One frame at timestamp 0 makes the camera count as ready, which lets the screen resume.
        CameraFrameSource.send(camera.imageReader, picture, 0);
        await(() -> activity.resumed);
        ((Button) activity.viewHolder.controls.actionButton).performClick();
        return true;
    }

    /** Sends frames of the picture until the screen answers the client or shows the retry panel. */
    public static void runSession(LivenessCaptureActivity activity, Bitmap picture, BooleanSupplier answered) throws InterruptedException {
        CameraPreviewFragment camera = activity.cameraFragment;
        passOnboarding(activity, picture);
        await(() -> activity.livenessActive);
        // At most 150 frames 33 ms apart, about 5 s at roughly 30 frames a second. Ending early on
        // an answer or on the retry panel stops frames going to a finished session.
        for (int i = 0; i < 150 && !answered.getAsBoolean() && !retryShown(activity); i++) {
            // Timestamps are in nanoseconds: 33 000 000 ns is 33 ms per frame.
            CameraFrameSource.send(camera.imageReader, picture, i * 33_000_000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
            // The next frame waits until the session has ended, or the camera is ready again and
            // the session is not paused, so frames are not sent faster than they are taken.
            await(() -> !activity.livenessActive || camera.readyForCapture && !activity.sessionController.state.paused);
        }
        await(() -> answered.getAsBoolean() || retryShown(activity));
    }

    private static boolean retryShown(LivenessCaptureActivity activity) {
        // The result fragment and its retry panel can be absent until a result is shown.
        return activity.resultFragment != null && activity.resultFragment.retryPanel != null
                && activity.resultFragment.retryPanel.getVisibility() == View.VISIBLE;
    }

    @Test
    public void aLiveFacePassesAndTheResultReachesTheClient() throws Exception {
        LivenessConfig config = new LivenessConfig();
        config.tag = "t1";
        LivenessCaptureActivity activity = startLiveness(config);
        runSession(activity, face(320, 240, Color.rgb(224, 172, 140)), () -> !results.isEmpty());
        // Exactly one answer; the list is printed on failure.
        assertEquals(results.toString(), 1, results.size());
        JSONObject result = new JSONObject(results.get(0));
        assertEquals(result.toString(), "PASSED", result.getString("liveness"));
        assertEquals(activity.sessionController.startModel.sessionId, result.getString("transactionId"));
        assertEquals("t1", result.getString("tag"));
        // The first image comes back Base64-encoded and must decode to a bitmap.
        byte[] image = Base64.getDecoder().decode(result.getJSONArray("images").getString(0));
        assertNotNull(BitmapFactory.decodeByteArray(image, 0, image.length));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRejectedPackageShowsTheRetryPanel() throws Exception {
        LivenessCaptureActivity activity = startLiveness(new LivenessConfig());
        // The blue oval is the picture of no one: the client gets no answer and the retry panel
        // shows instead.
        runSession(activity, face(320, 240, Color.rgb(40, 60, 200)), () -> !results.isEmpty());
        assertTrue(results.toString(), results.isEmpty());
        assertTrue(retryShown(activity));
    }

    @Test
    public void anUnreachableServiceEndsTheScreenWithAnApiCallFailure() throws Exception {
        // Stopped before the screen starts, so its first call to the service fails and no frames
        // are sent.
        service.stop();
        LivenessCaptureActivity activity = startLiveness(new LivenessConfig());
        await(() -> !results.isEmpty());
        assertEquals(results.toString(), 1, results.size());
        JSONObject result = new JSONObject(results.get(0));
        assertTrue(result.isNull("liveness"));
        // The error code is the enum's ordinal, not its name.
        assertEquals(LivenessErrorCode.API_CALL_FAILED.ordinal(), result.getJSONObject("error").getInt("code"));
        assertTrue(activity.isFinishing());
    }
}
