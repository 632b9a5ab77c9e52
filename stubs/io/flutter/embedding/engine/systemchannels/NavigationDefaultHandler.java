// Stand-in for the Flutter engine's navigation channel default handler (kind 16): every call succeeds with null.
package io.flutter.embedding.engine.systemchannels;

import plugin.CallHandler;
import plugin.CallResult;
import plugin.MethodCallData;

public final class NavigationDefaultHandler implements CallHandler {
    public NavigationDefaultHandler(int kind) {
    }

    @Override
    public void onMethodCall(MethodCallData call, CallResult result) {
        result.success(null);
    }
}
