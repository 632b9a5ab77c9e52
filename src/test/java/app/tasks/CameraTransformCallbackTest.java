package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTransformCallbackTest {
    @Test
    public void outputEdgesGetTheCameraRotationLessTheirOwnWithinAFullTurn() {
        U.m_2 plain = new U.m_2();
        U.m_2 mirrored = new U.m_2();
        Map<W.b_2, U.m_2> outputs = new LinkedHashMap<>();
        outputs.put(new W.b_2(30, false), plain);
        outputs.put(new W.b_2(30, true), mirrored);

        new ActionCallback(1, outputs).accept(new G.m_2(90));

        assertEquals(60, plain.rotationDegrees);
        assertEquals(300, mirrored.rotationDegrees);
        assertEquals(-1, plain.targetRotation);
    }

    @Test
    public void onlyTheSessionsOwnSurfaceEndsTheSession() {
        boolean[] encoderReleased = {false};
        h0.A_2 encoder = () -> encoderReleased[0] = true;
        Surface own = new Surface(new SurfaceTexture(1));
        l0.i_2 releasedCompleter = new l0.i_2();
        app.camera3.VideoEncoderSession session = new app.camera3.VideoEncoderSession(own, releasedCompleter, encoder);
        ActionCallback onSurfaceResult = new ActionCallback(3, session);

        onSurfaceResult.accept(new G.l(new Surface(new SurfaceTexture(2))));
        assertFalse(encoderReleased[0]);

        onSurfaceResult.accept(new G.l(own));
        assertTrue(encoderReleased[0]);
        assertSame(encoder, releasedCompleter.future.getNow(null));
    }
}
