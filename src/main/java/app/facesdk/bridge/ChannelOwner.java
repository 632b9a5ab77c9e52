package app.facesdk.bridge;

import channels.EventSender;

/**
 * The plugin's event senders, one per event channel; ChannelCallback fills them when the Dart side
 * listens.
 */
public final class ChannelOwner {
    public EventSender firstCallback;
    public EventSender secondCallback;
    public EventSender thirdCallback;
}
