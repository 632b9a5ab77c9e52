package app.facesdk.bridge;

import static org.junit.Assert.assertEquals;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugin.platform.PlatformPlugin;
import io.flutter.plugin.common.MessageReplyHolder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import request.ResultCallback;

public class SystemUiChangeTest {
    @Test
    public void fullscreenBitDecidesWhetherOverlaysAreReportedVisible() {
        List<MethodCall> sent = new ArrayList<>();
        BinaryMessenger messenger = new BinaryMessenger() {
            @Override
            public void send(String channel, ByteBuffer message, BinaryReply callback) {
                // Decoding reads from the buffer's position. Rewinding starts it at the first
                // byte, wherever the sender left the position.
                message.rewind();
                sent.add(StandardMethodCodec.INSTANCE.decodeMethodCall(message));
            }

            @Override
            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            }
        };
        MessageReplyHolder channelHolder = new MessageReplyHolder(null);
        channelHolder.methodChannel = new MethodChannel(messenger, "flutter/platform");
        ResultCallback holder = new ResultCallback();
        holder.target = channelHolder;
        PlatformPlugin platformPlugin = new PlatformPlugin(holder);

        // Flags 0 have the fullscreen bit (4) clear, so overlays are reported visible (true).
        // Flags 4 set the bit, so they are reported hidden (false).
        new DelayedCallback(0, 3, platformPlugin).run();
        new DelayedCallback(4, 3, platformPlugin).run();

        // One systemUIChange message per change.
        assertEquals(2, sent.size());
        assertEquals("SystemChrome.systemUIChange", sent.get(0).method);
        assertEquals(Arrays.asList(true), sent.get(0).arguments);
        assertEquals(Arrays.asList(false), sent.get(1).arguments);
    }
}
