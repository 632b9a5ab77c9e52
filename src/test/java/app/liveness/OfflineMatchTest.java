package app.liveness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import app.face.ui.FrameReaderShadow;
import app.face.web.Mp4MuxerShadow;

import java.io.ByteArrayOutputStream;

import model.ResponseWrapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Offline face matching: CompareFacesCommand against the native core stand-in. */
@RunWith(RobolectricTestRunner.class)
// The camera tests' shadows: native tests share one sandbox, where an image reader those tests left
// is closed by its shadow when it is finalized, not by the native close that crashes the JVM.
@Config(shadows = {FrameReaderShadow.class, Mp4MuxerShadow.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineMatchTest {
    // A 48x48 PNG of vertical stripes that alternate white and dark grey. image(4) has four
    // 12-pixel bands, and image(12) has twelve 4-pixel bands.
    private static String image(int stripes) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                bitmap.setPixel(x, y, (x * stripes / 48) % 2 == 0 ? Color.WHITE : Color.DKGRAY);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static void core(CoreCommand command, byte[] data) {
        CoreBridge.getCore().process((Context) null, command, data, null);
    }

    @Test
    public void sameFacesMatchFullyAndAnUninitialisedCoreIsReported() throws Exception {
        CommandProcessor command = new CompareFacesCommand();
        String face = image(4);
        ResponseWrapper request = new ResponseWrapper(0);
        request.first = new JSONObject().put("images", new JSONArray()
                .put(new JSONObject().put("data", face)).put(new JSONObject().put("data", face))
                .put(new JSONObject().put("data", image(12)))).toString();

        // Frees the core, so the first comparison meets an uninitialised core.
        core(CoreCommand.Free, null);
        ApiException notReady = (ApiException) command.process(request).error;
        // The failure is an ApiException with code 2 wrapping a FaceSdkException with errorCode 3.
        assertEquals(2, notReady.code);
        assertEquals(3, ((FaceSdkException) notReady.cause).errorCode);

        // Initialises the core, so the same request now compares.
        core(CoreCommand.Init, new byte[16]);
        ResponseWrapper result = command.process(request);
        assertNull(result.error);
        JSONArray pairs = new JSONObject((String) result.first).getJSONArray("results");
        // Three images give three pairs. The first pair is face against its copy, so it scores
        // 1.0, and the second pair involves the 12-stripe image.
        assertEquals(3, pairs.length());
        assertEquals(1.0, pairs.getJSONObject(0).getDouble("similarity"), 1e-9);
        assertTrue(pairs.getJSONObject(1).getDouble("similarity") < 0.9);
    }
}
