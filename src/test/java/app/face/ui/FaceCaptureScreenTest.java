package app.face.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.Size;
import android.view.View;

import app.camera.CameraPreviewFragment;
import app.config.CaptureConfig;
import app.face.FaceSdkManager;
import app.face.web.Mp4MuxerShadow;
import app.facesdk.bridge.FaceSdkResultSender;
import app.session.SessionWrapper;

import cameradevice.CameraFrameSource;

import codes.SessionStatus;

import com.ralnevio.common.CameraPermissionsActivity;
import com.ralnevio.facesdk.FaceCaptureActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The face capture screen as FaceSdkManager starts it, fed by the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FrameReaderShadow.class)
public class FaceCaptureScreenTest {
    private final Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
    /**
     * Results are added from whichever thread the channel answers on while the test polls, hence a
     * concurrent list.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 s, running main-looper work each time; it
     * gives up without failing, so callers must assert afterwards.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle so work posted by the step that made done true has also run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void initialiseWithACamera() throws InterruptedException {
        // Set before initialize so any read of this setting during it sees the same value on every
        // run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e");
        boolean[] done = new boolean[1];
        // Waits for a successful report; a failure leaves done false and the wait just runs out.
        FaceSdkManager.getInstance().initialize(app, null, (success, error) -> done[0] = success);
        await(() -> done[0]);
        // The permission screen below is expected to pass straight through to the capture screen,
        // which needs this grant.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    private FaceCaptureActivity startCapture(boolean withCamera, CaptureConfig config) {
        if (withCamera) {
            // Only some tests add the camera here; the front-camera test prepares its own before
            // calling.
            FrameReaderShadow.addBackCamera(app.getSystemService(CameraManager.class), new Size(320, 240));
        }
        MethodChannel.Result channel = new MethodChannel.Result() {
            @Override public void success(Object result) { results.add((String) result); }
            @Override public void error(String code, String message, Object details) { results.add(code); }
            @Override public void notImplemented() { }
        };
        FaceSdkManager.getInstance().startFaceCapture(app, config, new FaceSdkResultSender(new SessionWrapper(0, channel), 0));
        // Capture starts with the permission activity, which then starts the capture screen with
        // its own intent.
        Intent permissions = shadowOf(app).getNextStartedActivity();
        CameraPermissionsActivity asking = Robolectric.buildActivity(CameraPermissionsActivity.class, permissions).setup().get();
        Intent screen = shadowOf(asking).getNextStartedActivity();
        return Robolectric.buildActivity(FaceCaptureActivity.class, screen).setup().get();
    }

    /** A grey picture with a high-contrast pattern in its centre, where the core looks for a face. */
    private static Bitmap face(int width, int height) {
        // One int per pixel, row by row: pixel (x, y) is at y * width + x.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The middle third on each axis; for 320 × 240 that is x from 107 to 212 and y
                // from 81 to 159.
                boolean centre = x > width / 3 && x < 2 * width / 3 && y > height / 3 && y < 2 * height / 3;
                // Inside the centre, 8 × 8 cells alternate 230 and 40; everything outside is a
                // flat 128.
                int grey = centre && ((x / 8 + y / 8) % 2 == 0) ? 230 : (centre ? 40 : 128);
                // Opaque alpha with the same value in red, green and blue gives a grey pixel.
                pixels[y * width + x] = 0xff000000 | grey << 16 | grey << 8 | grey;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Shows the preview and sends frames of the picture until the screen answers the client (20 s at most). */
    public static void runCapture(FaceCaptureActivity activity, Bitmap picture, BooleanSupplier answered) throws InterruptedException {
        CameraPreviewFragment camera = activity.cameraFragment;
        CameraFrameSource.showPreview(camera.textureView);
        // Frames can be sent only once the capture session exists.
        await(() -> camera.captureSession != null);
        // A hard limit of 20 s; the loop ends early once the client is answered.
        long end = System.currentTimeMillis() + 20000;
        for (int i = 0; System.currentTimeMillis() < end && !answered.getAsBoolean(); i++) {
            CameraFrameSource.send(camera.imageReader, picture, i);
            // Each frame waits until the screen is ready and not paused; if that never happens,
            // await gives up after about 5 s and the next frame goes anyway.
            await(() -> camera.readyForCapture && !activity.sessionController.state.paused);
        }
    }

    @Test
    public void framesWithAFaceEndWithTheCapturedImageAsJson() throws Exception {
        FaceCaptureActivity activity = startCapture(true, new CaptureConfig());
        runCapture(activity, face(320, 240), () -> !results.isEmpty());
        // Exactly one answer: the screen must not reply twice.
        assertEquals(1, results.size());
        JSONObject result = new JSONObject(results.get(0));
        assertTrue(result.toString(), result.getJSONObject("image").getString("image").length() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCaptureThatFindsNoFaceBeforeItsTimeoutAnswersTimeout() throws Exception {
        CaptureConfig config = new CaptureConfig();
        // Half a second, so a picture with nothing to find times out well inside the 20 s loop.
        config.normalTimeoutSec = 0.5f;
        FaceCaptureActivity activity = startCapture(true, config);
        Bitmap blank = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.GRAY);
        runCapture(activity, blank, () -> !results.isEmpty());
        assertEquals(1, results.size());
        JSONObject error = new JSONObject(results.get(0)).getJSONObject("error");
        // The code sent is SessionStatus's ordinal, so reordering that enum changes what the
        // client receives.
        assertEquals(SessionStatus.TIMEOUT.ordinal(), error.getInt("code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCloseButtonReportsACancel() throws Exception {
        FaceCaptureActivity activity = startCapture(true, new CaptureConfig());
        activity.uiFragment.backButton.performClick();
        await(() -> !results.isEmpty());
        assertEquals(1, results.size());
        JSONObject error = new JSONObject(results.get(0)).getJSONObject("error");
        assertEquals("Cancelled by user.", error.getString("message"));
        assertEquals(SessionStatus.CANCEL.ordinal(), error.getInt("code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeviceWithOnlyAFrontCameraFilmsWithIt() throws Exception {
        CameraManager manager = app.getSystemService(CameraManager.class);
        // Added as a back camera and then turned to face front, so the only camera faces front;
        // startCapture is told not to add another.
        FrameReaderShadow.addBackCamera(manager, new Size(320, 240));
        shadowOf(manager.getCameraCharacteristics("0")).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        FaceCaptureActivity activity = startCapture(false, new CaptureConfig());
        CameraPreviewFragment camera = activity.cameraFragment;
        CameraFrameSource.showPreview(camera.textureView);
        await(() -> camera.captureSession != null);
        assertEquals(1, camera.usingFrontCamera);
        assertTrue(camera.captureSession != null);
        // Closing makes the screen answer and finish, so nothing keeps running after the test.
        activity.uiFragment.backButton.performClick();
        await(() -> !results.isEmpty());
    }

    @Test
    public void aScreenStartedWithoutItsConfigurationCapturesWithTheDefaults() throws Exception {
        // A null config: the screen falls back to its defaults and still shows the close button.
        FaceCaptureActivity activity = startCapture(true, null);
        assertEquals(View.VISIBLE, activity.uiFragment.backButton.getVisibility());
        runCapture(activity, face(320, 240), () -> !results.isEmpty());
        assertTrue(results.get(0), new JSONObject(results.get(0)).has("image"));
    }

    /** The oval's mask starts clear, so nothing covers the preview until it fades in. */
    @Test
    @Config(shadows = {FrameReaderShadow.class, Mp4MuxerShadow.class})
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOvalsMaskIsClearBeforeItFadesIn() throws Exception {
        FaceCaptureActivity activity = startCapture(true, new CaptureConfig());
        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        activity.viewHolder.faceArea.overlayView.draw(new Canvas(drawn));
        // Alpha 0 near the corner: the mask has painted nothing yet.
        assertEquals(0, Color.alpha(drawn.getPixel(2, 2)));
        activity.uiFragment.backButton.performClick();
        await(() -> !results.isEmpty());
    }

    @Test
    public void aDeviceWithoutCameraIsReportedAsNoCameraAvailable() throws Exception {
        // No camera is added, so the screen has none to open.
        FaceCaptureActivity activity = startCapture(false, new CaptureConfig());
        await(() -> !results.isEmpty());
        assertEquals(1, results.size());
        assertEquals("Device has no available camera.", new JSONObject(results.get(0)).getJSONObject("error").getString("message"));
        assertTrue(activity.isFinishing());
    }
}
