// Stand-in for the camera plugin's DeviceOrientationManager: tells the Dart side of orientation
// changes; a failed call is logged.
package app.tasks;

import java.util.Arrays;

public final class DeviceOrientationHandler extends ListenerHost {
    public DeviceOrientationHandler(CodecProvider dispatcher) {
        super(dispatcher);
    }

    public void onDeviceOrientationChanged(String orientation) {
        dispatcher.send("DeviceOrientationManager.onDeviceOrientationChanged", Arrays.asList(this, orientation),
                CompletionNotifier.compat(new ErrorReporter(1, this)));
    }
}
