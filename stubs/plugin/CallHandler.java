// Stand-in for the Flutter engine's MethodChannel.MethodCallHandler as the system channels use it.
package plugin;

public interface CallHandler {
    void onMethodCall(MethodCallData call, CallResult result);
}
