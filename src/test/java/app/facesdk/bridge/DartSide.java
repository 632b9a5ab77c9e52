package app.facesdk.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The Flutter engine's part: registers the plugin, then calls it and listens to it as Dart would. */
final class DartSide {
    private static final StandardMethodCodec CODEC = StandardMethodCodec.INSTANCE;
    final ChannelOwner plugin = new ChannelOwner();
    private final DartMessenger dart;
    /** The last screen the SDK started. */
    static Activity screen;

    DartSide() {
        Application app = RuntimeEnvironment.getApplication();
        // As on a device: INTERNET is granted at install, the user grants the camera, and there is
        // an Android ID (the core's licence data carries it; Robolectric's device has none).
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e");
        screen = null;
        DartMessenger engine = new DartMessenger();
        plugin.onAttachedToEngine(app, engine);
        // peer is the Dart end of the messenger the plugin was attached to; what is sent through
        // it reaches the plugin.
        dart = engine.peer;
    }

    /** Events on the channel land in sink, an error as "error: code message". */
    void listen(String channel, Consumer<Object> sink) {
        // The handler is set before "listen" is sent, so no event that arrives early is lost;
        // events need no reply.
        dart.setMessageHandler(channel, (message, reply) -> CODEC.decodeEnvelope(message, collector(sink)));
        dart.send(channel, CODEC.encodeMethodCall(new MethodCall("listen", null)), null);
    }

    /** Sends the call; its answer (an error as "error: code message") goes to onAnswer. */
    void send(String method, List<?> args, Consumer<Object> onAnswer) {
        dart.send("facesdk/method", CODEC.encodeMethodCall(new MethodCall(method, args)), reply -> {
            // A null reply is how Flutter's channels mean "no such method".
            if (reply == null) {
                onAnswer.accept("not implemented");
            } else {
                CODEC.decodeEnvelope(reply, collector(onAnswer));
            }
        });
    }

    /** Calls the method and waits up to 20 s for its answer, running the main looper meanwhile. */
    Object call(String method, Object... args) throws Exception {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        // Wrapped in an array, so a null answer still counts as arrived.
        send(method, Arrays.asList(args), value -> answer.set(new Object[] {value}));
        waitFor(() -> answer.get() != null, 20000);
        // On timeout "no answer" is returned, not null.
        return answer.get() == null ? "no answer" : answer.get()[0];
    }

    /**
     * Runs the main looper until done or the time is up; a screen the SDK starts is created and
     * resumed, as the Android host would.
     */
    static void waitFor(BooleanSupplier done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // Runs at least once, so the looper is idled even when done already holds.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // Each round builds one started screen through create and resume, as the host would;
            // the rest wait for the next rounds.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            } else if (!done.getAsBoolean()) {
                Thread.sleep(10);
            }
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    private static MethodChannel.Result collector(Consumer<Object> sink) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                sink.accept(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                sink.accept("error: " + errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
                sink.accept("not implemented");
            }
        };
    }
}
