// Stand-in for the Flutter host plugin's method handler: the delegate its method calls run on.
package handlers;

import io.flutter.plugin.common.MethodCall;

import java.util.Map;

public class PluginHandler {
    public Delegate delegate;

    public interface Delegate {
        void invoke(MethodCall call, Map arguments);
    }
}
