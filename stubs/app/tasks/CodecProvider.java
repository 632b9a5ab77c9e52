// Stand-in for the camera plugin's pigeon registrar: messenger, instance manager, codec, main-thread
// posting and the calls to the Dart side's APIs.
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import app.camera2.ChannelErrors;

import io.flutter.plugins.googlemaps.FlutterError;

import java.util.List;

import messaging.BasicMessageCodec;
import messaging.BinaryMessenger;

public final class CodecProvider {
    public final BinaryMessenger messenger;
    public final InstanceManager instances = new InstanceManager();
    private final StandardCodec codec = new StandardCodec(instances);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CodecProvider(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public BasicMessageCodec getCodec() {
        return codec;
    }

    public void post(Runnable task) {
        mainHandler.post(task);
    }

    /**
     * Calls the Dart side's API method with the arguments and hands its outcome, as a Result, to
     * the callback: a reply of code, message and details is a failure, no reply a connection error.
     */
    public void send(String method, List<Object> args, kotlin.jvm.functions.Function1<Object, Object> callback) {
        String channelName = "dev.flutter.pigeon.camera_android_camerax." + method;
        messenger.send(channelName, codec.encodeMessage(args), reply -> {
            Object decoded = codec.decodeMessage(reply);
            Object result;
            if (!(decoded instanceof List)) {
                result = new app.result.Failure(ChannelErrors.createConnectionError(channelName));
            } else if (((List<?>) decoded).size() > 1) {
                List<?> list = (List<?>) decoded;
                result = new app.result.Failure(new FlutterError((String) list.get(0), (String) list.get(1), list.get(2)));
            } else {
                result = kotlin.Unit.INSTANCE;
            }
            callback.invoke(new app.result.Result(result));
        });
    }
}
