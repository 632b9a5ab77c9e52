// Stand-in for the host plugin's error forwarder: the event sink that load errors are sent to.
package app.plugin;

import channels.EventSender;

public final class ErrorForwarder {
    public final EventSender sink;

    public ErrorForwarder(EventSender sink) {
        this.sink = sink;
    }
}
