// Stand-in for the pigeon-generated createConnectionError: replacement written from its callers.
package app.camera2;

import io.flutter.plugins.googlemaps.FlutterError;

public final class ChannelErrors {
    private ChannelErrors() {
    }

    /** The error of a call to the Dart side that got no reply on the channel. */
    public static FlutterError createConnectionError(String channelName) {
        return new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }
}
