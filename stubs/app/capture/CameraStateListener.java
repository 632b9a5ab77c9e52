// Stand-in for the camera library's session-config update callback: replacement written from its callers.
package app.capture;

import androidx.camera.core.impl.E0_2;

public interface CameraStateListener {

    void update(E0_2 state);
}
