package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.facesdk.bridge.FaceSdkResultSender;
import app.session.SessionWrapper;

import capture.CaptureResult2;

import events.CaptureType;

import face.errors.FaceError;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A capture response as the bridge sends it back: the image as Base64 JPEG with its type, or the error. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureResultJsonTest {
    @Test
    public void captureResponseBecomesImageJsonOrErrorJson() throws Exception {
        List<Object> sent = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override public void success(Object value) { sent.add(value); }
            @Override public void error(String code, String message, Object details) { }
            @Override public void notImplemented() { }
        };
        FaceSdkResultSender sender = new FaceSdkResultSender(new SessionWrapper(0, result), 0);

        CaptureResult2 response = new CaptureResult2(24, false);
        response.payload = new CaptureResult2(CaptureType.LIVE, 21, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
        sender.sendStatusResult(response);
        JSONObject image = new JSONObject((String) sent.get(0)).getJSONObject("image");
        assertEquals(CaptureType.LIVE.ordinal(), image.getInt("imageType"));
        byte[] jpeg = Base64.decode(image.getString("image"), Base64.NO_WRAP);
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(8, decoded.getWidth());
        assertEquals(6, decoded.getHeight());

        CaptureResult2 failed = new CaptureResult2(24, false);
        failed.error = new FaceError(CaptureType.LIVE, "Cancelled.");
        sender.sendStatusResult(failed);
        JSONObject json = new JSONObject((String) sent.get(1));
        assertFalse(json.has("image"));
        assertEquals("Cancelled.", json.getJSONObject("error").getString("message"));
        assertEquals(CaptureType.LIVE.ordinal(), json.getJSONObject("error").getInt("code"));
    }
}
