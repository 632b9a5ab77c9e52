// Stand-in for the Flutter engine's MethodChannel.Result with notImplemented, under the name the files use.
package results;

import plugin.CallResult;

public interface ReplyResult extends CallResult {
    void notImplemented();
}
