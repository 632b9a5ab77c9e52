package app.facesdk.bridge;

import channels.EventSender;
import channels.StreamListener;

/**
 * Kind picks which of the owner's three event sinks a new listener fills.
 */
public final class ChannelCallback implements StreamListener {
    public final int kind;
    public final ChannelOwner owner;

    public ChannelCallback(ChannelOwner channelOwner, int i) {
        this.kind = i;
        this.owner = channelOwner;
    }

    @Override
    public final void onCancel(Object obj) {
        // cancelling keeps the stored callbacks
    }

    @Override
    public final void onListen(Object obj, EventSender eventSender) {
        switch (this.kind) {
            case 0:
                // A later listen replaces the previous sender.
                this.owner.firstCallback = eventSender;
                return;
            case 1:
                this.owner.secondCallback = eventSender;
                return;
            default:
                this.owner.thirdCallback = eventSender;
                return;
        }
    }
}
