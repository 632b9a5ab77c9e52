package app.face;

import static org.junit.Assert.assertEquals;

import app.maps.MapInitializer;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugins.googlemaps.PlatformRendererType;
import io.flutter.plugin.common.MessageReplyHolder;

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
        // Replies arrive encoded; the standard codec decodes each back into the list the handler
        // sent.
        MessageReplyHolder reply = new MessageReplyHolder(message -> replies.add(StandardMessageCodec.INSTANCE.decodeMessage(message)));
        ActionDispatcher handler = new ActionDispatcher(0, new MapInitializer(RuntimeEnvironment.getApplication()));
        ArrayList<Object> args = new ArrayList<>();
        args.add(PlatformRendererType.LEGACY);

        handler.onMessage(args, reply);
        // Idle so work the first call posted to the main looper has finished before the second
        // call.
        ShadowLooper.idleMainLooper();
        handler.onMessage(args, reply);

        // A success reply wraps the renderer's ordinal in a list; a refusal puts its message
        // first.
        assertEquals(List.of(PlatformRendererType.LEGACY.ordinal()), replies.get(0));
        assertEquals("Renderer already initialized", ((List<?>) replies.get(1)).get(0));
    }
}
