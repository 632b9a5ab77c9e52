package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.concurrent.futures.Completer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTransformCallbackTest {
    @Test
    public void outputEdgesGetTheCameraRotationLessTheirOwnWithinAFullTurn() {
        SurfaceEdge plain = new SurfaceEdge();
        SurfaceEdge mirrored = new SurfaceEdge();
        Map<SurfaceProcessorNode.OutConfig, SurfaceEdge> outputs = new LinkedHashMap<>();
        outputs.put(new SurfaceProcessorNode.OutConfig(30, false), plain);
        outputs.put(new SurfaceProcessorNode.OutConfig(30, true), mirrored);

        // Camera rotation 90 against each output's own 30 degrees.
        new ActionCallback(1, outputs).accept(new SurfaceRequest.TransformationInfo(90));

        // 90 − 30 = 60.
        assertEquals(60, plain.rotationDegrees);
        // Mirrored turns the other way: (30 − 90 + 360) mod 360 = 300.
        assertEquals(300, mirrored.rotationDegrees);
        assertEquals(-1, plain.targetRotation);
    }

    @Test
    public void onlyTheSessionsOwnSurfaceEndsTheSession() {
        boolean[] encoderReleased = {false};
        Encoder encoder = () -> encoderReleased[0] = true;
        Surface own = new Surface(new SurfaceTexture(1));
        Completer releasedCompleter = new Completer();
        app.camera3.VideoEncoderSession session = new app.camera3.VideoEncoderSession(own, releasedCompleter, encoder);
        ActionCallback onSurfaceResult = new ActionCallback(3, session);

        // A result for another surface must leave the encoder running.
        onSurfaceResult.accept(new SurfaceRequest.Result(new Surface(new SurfaceTexture(2))));
        assertFalse(encoderReleased[0]);

        onSurfaceResult.accept(new SurfaceRequest.Result(own));
        assertTrue(encoderReleased[0]);
        // The released completer receives the encoder itself.
        assertSame(encoder, releasedCompleter.future.getNow(null));
    }
}
