// Stand-in for the Flutter engine's PlatformPlugin: platformChannel holds its platform channel (in platformChannel.target).
package io.flutter.plugin.platform;

import request.ResultCallback;

public final class PlatformPlugin {
    public final ResultCallback platformChannel;

    public PlatformPlugin(ResultCallback platformChannel) {
        this.platformChannel = platformChannel;
    }
}
