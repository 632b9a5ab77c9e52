// Stand-in for the camera plugin's pigeon message handlers of the CameraControl host API (kind 0-4
// in channel order): each reads the arguments, finds the control by id and replies with its Result.
package app.tasks;

import channel.BasicChannel;

import io.flutter.plugin.common.MessageReplyHolder;

import java.util.List;

public final class ApiHandler implements BasicChannel.MessageHandler {
    private final ApiOptions api;
    private final int kind;

    public ApiHandler(ApiOptions api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, MessageReplyHolder reply) {
        List<?> args = (List<?>) message;
        InstanceManager instances = api.codecProvider.instances;
        Object control = instances.get(((Number) args.get(0)).longValue());
        switch (kind) {
            case 0:
                api.enableTorch(control, (Boolean) args.get(1), new CompletionCallback(reply, 0));
                return;
            case 1:
                api.setZoomRatio(control, ((Number) args.get(1)).doubleValue(), new CompletionCallback(reply, 1));
                return;
            case 2:
                api.startFocusAndMetering(control, instances.get(((Number) args.get(1)).longValue()), new CompletionCallback(reply, 7));
                return;
            case 3:
                api.cancelFocusAndMetering(control, new CompletionCallback(reply, 2));
                return;
            default:
                api.setExposureCompensationIndex(control, ((Number) args.get(1)).longValue(), new CompletionCallback(reply, 5));
        }
    }
}
