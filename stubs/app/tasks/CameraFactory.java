// Stand-in for the camera library's CameraFactory: replacement written from its callers.
package app.tasks;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.Arrays;
import java.util.List;

import app.camera.CameraLookupException;

/** The cameras the platform's camera service lists, looked up by id. */
public final class CameraFactory
{
    public final CameraManager manager;
    public final List<String> cameraIds;

    public CameraFactory(CameraManager manager) throws CameraLookupException
    {
        this.manager = manager;
        try {
            this.cameraIds = Arrays.asList(manager.getCameraIdList());
        } catch (CameraAccessException e) {
            throw new CameraLookupException(e);
        }
    }

    /** The camera's characteristics; fails when the service can't reach the camera. */
    public CameraCharacteristics getCamera(String id) throws CameraLookupException
    {
        try {
            return manager.getCameraCharacteristics(id);
        } catch (CameraAccessException | IllegalArgumentException e) {
            throw new CameraLookupException(e);
        }
    }
}
