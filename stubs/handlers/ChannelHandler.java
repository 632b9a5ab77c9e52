// Stand-in for the Flutter engine's scribe channel handler (kind 6): with no scribe handler set, calls are left unanswered, as the engine does.
package handlers;

import plugin.CallHandler;
import plugin.CallResult;
import plugin.MethodCallData;

public final class ChannelHandler implements CallHandler {
    public ChannelHandler(int kind, Object owner) {
    }

    @Override
    public void onMethodCall(MethodCallData call, CallResult result) {
    }
}
