// Stand-in for the Flutter engine's MethodCallHandler, under the name the host's handlers use: set
// on a MethodChannel, it receives the engine's calls in its own call type.
package app.messaging;

import io.flutter.plugin.common.MethodChannel;

public interface MethodCallHandler extends MethodChannel.MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);

    @Override
    default void onMethodCall(io.flutter.plugin.common.MethodCall call, MethodChannel.Result result) {
        onMethodCall(new MethodCall(call.method, call.arguments), result);
    }
}
