/*
 * Registers Flutter event-stream listeners. When a stream starts listening, its EventSender is
 * stored on the ChannelOwner in the sink that kind selects, and events are later sent through that
 * sink.
 */
package app.facesdk.bridge;

import channels.EventSender;
import channels.StreamListener;

public final class ChannelCallback implements StreamListener {
    public final int kind;
    public final ChannelOwner owner;

    public ChannelCallback(ChannelOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCancel(Object arguments) {
        // cancelling keeps the stored callbacks
    }

    @Override
    public final void onListen(Object arguments, EventSender eventSender) {
        // Kind 0 stores the video encoder completion sink, 1 the custom button sink that
        // UiClickListener checks, and any other value the liveness notification sink. A later
        // listen replaces the earlier sender.
        switch (this.kind) {
            case 0:
                this.owner.videoEncoderCompletionSink = eventSender;
                return;
            case 1:
                this.owner.customButtonTappedSink = eventSender;
                return;
            default:
                this.owner.livenessNotificationSink = eventSender;
                return;
        }
    }
}
