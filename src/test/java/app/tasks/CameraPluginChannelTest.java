package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.camera.core.ImageProxy;

import app.camera2.CameraControlApi;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraPluginChannelTest {
    /**
     * Channel names are this prefix followed by "Api.method".
     */
    private static final String PREFIX = "dev.flutter.pigeon.camera_android_camerax.";
    private static final StandardMessageCodec CODEC = StandardMessageCodec.INSTANCE;

    /** The platform end of the engine stand-in, under the messenger name the plugin uses. */
    private static final class PlatformMessenger implements messaging.BinaryMessenger {
        final DartMessenger dart = new DartMessenger();

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            dart.send(channel, message, callback);
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            dart.setMessageHandler(channel, handler);
        }
    }

    private static Object callFromDart(PlatformMessenger messenger, String method, Object... args) {
        List<Object> replies = new ArrayList<>();
        // Relies on the reply being delivered before send returns; get(0) fails otherwise.
        messenger.dart.peer.send(PREFIX + method, CODEC.encodeMessage(Arrays.asList(args)), r -> replies.add(CODEC.decodeMessage(r)));
        return replies.get(0);
    }

    @Test
    public void cameraControlRepliesCarryTheValueAndTheError() {
        PlatformMessenger messenger = new PlatformMessenger();
        CodecProvider registrar = new CodecProvider(messenger);
        Object control = new Object();
        // The handler gets the object back from this id, which the callback compares by identity.
        long controlId = registrar.instances.add(control);
        CameraControlApi.setUp(messenger, new ApiOptions(registrar) {
            @Override
            public void enableTorch(Object cameraControl, boolean torch, Function1<Object, Object> callback) {
                CompletionNotifier.fail(new IllegalStateException("No flash unit"), callback);
            }

            @Override
            public void setZoomRatio(Object cameraControl, double ratio, Function1<Object, Object> callback) {
            }

            @Override
            public void startFocusAndMetering(Object cameraControl, Object action, Function1<Object, Object> callback) {
            }

            @Override
            public void cancelFocusAndMetering(Object cameraControl, Function1<Object, Object> callback) {
            }

            @Override
            public void setExposureCompensationIndex(Object cameraControl, long index, Function1<Object, Object> callback) {
                // Answers -1 when the id did not resolve to the very same instance.
                CompletionNotifier.succeed(cameraControl == control ? index : -1L, callback);
            }
        });

        // A success reply is a one-element list holding the value.
        assertEquals(List.of(3L), callFromDart(messenger, "CameraControl.setExposureCompensationIndex", controlId, 3L));
        List<?> error = (List<?>) callFromDart(messenger, "CameraControl.enableTorch", controlId, true);
        // An error reply lists the exception's simple class name, then its toString().
        assertEquals("IllegalStateException", error.get(0));
        assertEquals("java.lang.IllegalStateException: No flash unit", error.get(1));
    }

    @Test
    public void analyzedFrameReachesDartAndAFailedCallIsLogged() {
        PlatformMessenger messenger = new PlatformMessenger();
        ListenerAdapter analyzer = new ListenerAdapter(new ListenerHost(new CodecProvider(messenger)));
        ImageProxy image = new ImageProxy() { };
        List<Object> received = new ArrayList<>();
        messenger.dart.peer.setMessageHandler(PREFIX + "Analyzer.analyze", (message, reply) -> {
            received.add(CODEC.decodeMessage(message));
            // A three-element reply is an error; it is logged under CameraXProxyApi with the
            // message as the throwable's.
            reply.reply(CODEC.encodeMessage(Arrays.asList("analyze-error", "frame dropped", null)));
        });

        // The call to Dart is posted to the main looper, so nothing arrives until the looper is
        // idled.
        analyzer.analyze(image);
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // Both objects go as ids of a fresh registrar: the analyzer 65536, the image 65537.
        assertEquals(List.of(List.of(65536L, 65537L)), received);
        assertTrue(ShadowLog.getLogsForTag("CameraXProxyApi").stream()
                .anyMatch(log -> log.msg.startsWith("Analyzer.analyze failed") && log.throwable.getMessage().equals("frame dropped")));
    }

    @Test
    public void observedValueReachesDart() {
        PlatformMessenger messenger = new PlatformMessenger();
        Message observer = new Message(0, new ChangeObserver(new CodecProvider(messenger)));
        List<Object> received = new ArrayList<>();
        messenger.dart.peer.setMessageHandler(PREFIX + "Observer.onChanged", (message, reply) -> {
            received.add(CODEC.decodeMessage(message));
            // A one-element null reply is a success, so nothing must be logged.
            reply.reply(CODEC.encodeMessage(Arrays.asList((Object) null)));
        });

        observer.onChanged(2.5);
        shadowOf(Looper.getMainLooper()).idle();

        // The observer's id comes first, then the value unchanged.
        assertEquals(List.of(List.of(65536L, 2.5)), received);
        assertTrue(ShadowLog.getLogsForTag("CameraXProxyApi").isEmpty());
    }
}
