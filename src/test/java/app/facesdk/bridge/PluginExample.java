package app.facesdk.bridge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import app.face.BaseCameraActivity;
import app.face.FaceSdkManager;
import app.face.ui.FaceCaptureScreenTest;
import app.face.ui.FrameReaderShadow;
import app.face.web.LivenessWebTest;
import app.face.web.Mp4MuxerShadow;

import com.ralnevio.facesdk.FaceCaptureActivity;
import com.ralnevio.facesdk.LivenessCaptureActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import webservice.FaceWebService;

/**
 * The start: plays the Flutter engine under Robolectric, runs the job file named by -Djob (default
 * examples/initialize.json) against the plugin and prints what comes back. A job is a list of
 * {"call", "args", "wait"}: object arguments go as JSON text, "@file" anywhere in the job as the
 * Base64 of that file (next to the job), an argument "$N.key" as that field of call N's JSON
 * answer; "wait": N waits at most N ms (default 20000) for the call's answer before the next call.
 * A call with "camera": "@picture.png" starts a screen, whose camera then films that picture: the
 * liveness onboarding's Go is tapped, and frames go to the screen until the call is answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FrameReaderShadow.class, Mp4MuxerShadow.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PluginExample {
    @Test
    public void run() throws Exception {
        Path job = Paths.get(System.getProperty("job", "examples/initialize.json"));
        // Every quoted "@name" anywhere in the job text, keys included, becomes the Base64 of the
        // file of that name next to the job file.
        Matcher files = Pattern.compile("\"@([^\"]+)\"").matcher(new String(Files.readAllBytes(job)));
        StringBuffer text = new StringBuffer();
        while (files.find()) {
            // appendReplacement gives "$" and "\" a meaning in its replacement, but the standard
            // Base64 alphabet has neither, so the encoded text goes in as it is.
            files.appendReplacement(text, "\"" + Base64.getEncoder().encodeToString(Files.readAllBytes(job.resolveSibling(files.group(1)))) + "\"");
        }
        JSONArray calls = new JSONArray(files.appendTail(text).toString());
        // The device: a camera whose frames are made from the job's picture, an AVC encoder, an MP4 muxer.
        FrameReaderShadow.addBackCamera(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class), new Size(320, 240));
        Mp4MuxerShadow.addAvcEncoder(new Size(320, 240));
        FaceWebService service = FaceWebService.start();
        FaceSdkManager.getInstance().serviceUrl = service.baseUrl();
        DartSide dart = new DartSide();
        for (String channel : new String[] {"video_encoder_completion", "custom_button_tapped", "liveness_notification"}) {
            dart.listen("facesdk/" + channel, event -> System.out.println("event " + channel + ": " + event));
        }
        AtomicInteger pending = new AtomicInteger();
        Object[] answers = new Object[calls.length()];
        for (int i = 0; i < calls.length(); i++) {
            JSONObject call = calls.getJSONObject(i);
            String method = call.getString("call");
            List<Object> args = new ArrayList<>();
            JSONArray given = call.optJSONArray("args");
            for (int j = 0; given != null && j < given.length(); j++) {
                Object arg = given.get(j);
                // The reference must be the whole argument. N is the zero-based index of a call in
                // this job, and that call must already have answered with JSON object text.
                Matcher earlier = Pattern.compile("\\$(\\d+)\\.(\\w+)").matcher(String.valueOf(arg));
                if (earlier.matches()) {
                    arg = new JSONObject((String) answers[Integer.parseInt(earlier.group(1))]).get(earlier.group(2));
                }
                // JSON null goes to the plugin as null, and objects and arrays go as their JSON
                // text. Strings, numbers and booleans go unchanged.
                args.add(arg == JSONObject.NULL ? null : arg instanceof JSONObject || arg instanceof JSONArray ? arg.toString() : arg);
            }
            System.out.println("call " + method + " " + args);
            // pending counts calls that have been sent and not yet answered. Answers come through
            // the callback, possibly during a later wait.
            pending.incrementAndGet();
            // A final copy of i for the callback.
            int index = i;
            dart.send(method, args, answer -> {
                answers[index] = answer;
                pending.decrementAndGet();
                System.out.println("answer " + method + ": " + answer);
            });
            // The count is taken after the send. Any answer that lowers it afterwards counts as
            // answered, not only this call's own answer.
            int before = pending.get();
            BooleanSupplier answered = () -> pending.get() < before;
            if (call.has("camera")) {
                // The camera films the picture for the screen the call starts, until the call is answered.
                byte[] image = Base64.getDecoder().decode(call.getString("camera"));
                Bitmap picture = BitmapFactory.decodeByteArray(image, 0, image.length);
                // Waits at most 20 s for the started screen. Which runner films the picture
                // depends on whether it is the liveness screen or the face capture screen.
                DartSide.waitFor(() -> DartSide.screen instanceof BaseCameraActivity, 20000);
                if (DartSide.screen instanceof LivenessCaptureActivity) {
                    LivenessWebTest.runSession((LivenessCaptureActivity) DartSide.screen, picture, answered);
                } else {
                    FaceCaptureScreenTest.runCapture((FaceCaptureActivity) DartSide.screen, picture, answered);
                }
            }
            // Without "wait" this is 20000 ms. The job then goes on to the next call whether or
            // not an answer came.
            DartSide.waitFor(answered, call.optLong("wait", 20000));
        }
        // A last wait for answers that are still outstanding. Calls left unanswered are printed,
        // not failed.
        DartSide.waitFor(() -> pending.get() == 0, 20000);
        System.out.println(pending.get() + " calls unanswered");
        service.stop();
    }
}
