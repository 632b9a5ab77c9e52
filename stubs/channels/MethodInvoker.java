// Stand-in for the Flutter engine's MethodChannel.invokeMethod, under the name the files use.
package channels;

import io.flutter.plugin.common.MethodChannel;

public interface MethodInvoker {
    void invoke(String method, Object arguments, MethodChannel.Result callback);
}
