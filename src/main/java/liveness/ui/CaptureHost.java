/*
 * Host contract for the camera overlay that adds a switch-camera callback to the close callback.
 */
package liveness.ui;

public interface CaptureHost
extends FragmentHost {
    public void onSwitchCameraRequested();
}
