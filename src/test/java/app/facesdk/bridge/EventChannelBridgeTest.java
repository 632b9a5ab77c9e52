package app.facesdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventChannelBridgeTest {

    @Test
    public void eventSentThroughListenedSenderReachesDartSink() {
        DartMessenger platform = new DartMessenger();
        ChannelOwner owner = new ChannelOwner();
        new EventChannel(platform, "events/custom").setStreamHandler(new ChannelCallback(owner, 1));
        List<Object> received = new ArrayList<>();
        platform.peer.setMessageHandler("events/custom", (message, reply) -> StandardMethodCodec.INSTANCE.decodeEnvelope(message, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                received.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                received.add(errorCode);
            }

            @Override
            public void notImplemented() {
            }
        }));

        platform.peer.send("events/custom", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("listen", null)), null);
        owner.secondCallback.send(1002);

        assertNull(owner.firstCallback);
        assertEquals(List.of(1002), received);
    }
}
