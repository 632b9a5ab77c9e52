// Stand-in for the Flutter host plugin's legacy method handler: the delegate its method calls run on.
package legacy;

import handlers.PluginHandler;

public class LegacyPluginHandler {
    public PluginHandler.Delegate delegate;
}
