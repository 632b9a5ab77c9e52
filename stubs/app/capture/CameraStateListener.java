// Stand-in for the camera library's session-config update callback: replacement written from its callers.
package app.capture;

import androidx.camera.core.impl.SessionConfigBuilder;

public interface CameraStateListener {

    void update(SessionConfigBuilder state);
}
