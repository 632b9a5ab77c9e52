// Stand-in for the Flutter engine's PlatformPlugin under the optimiser's name: b holds its platform channel (in b.target).
package io.flutter.plugin.platform;

import request.ResultCallback;

public final class d_2 {
    public final ResultCallback b;

    public d_2(ResultCallback b) {
        this.b = b;
    }
}
