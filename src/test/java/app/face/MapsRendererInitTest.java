package app.face;

import static org.junit.Assert.assertEquals;

import app.maps.MapInitializer;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugins.googlemaps.s0_2;
import io.flutter.plugins.googlemaps.z_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MapsRendererInitTest {
    @Test
    public void rendererIsInitializedOnceAndASecondCallIsRefused() {
        List<Object> replies = new ArrayList<>();
        z_2 reply = new z_2(message -> replies.add(StandardMessageCodec.INSTANCE.decodeMessage(message)));
        ActionDispatcher handler = new ActionDispatcher(0, new MapInitializer(RuntimeEnvironment.getApplication()));
        ArrayList<Object> args = new ArrayList<>();
        args.add(s0_2.LEGACY);

        handler.onMessage(args, reply);
        ShadowLooper.idleMainLooper();
        handler.onMessage(args, reply);

        assertEquals(List.of(s0_2.LEGACY.ordinal()), replies.get(0));
        assertEquals("Renderer already initialized", ((List<?>) replies.get(1)).get(0));
    }
}
