/*
 * Runnable queued by CameraAvailabilityCallback that calls the owner's listener for one camera id
 * when the executor runs it.
 */
package app.dispatch;

public final class CameraCallbackTask implements Runnable
{
    public final CameraAvailabilityCallback owner;
    public final String cameraId;
    public final int kind;

    public CameraCallbackTask(CameraAvailabilityCallback owner, String cameraId, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.cameraId = cameraId;
    }

    @Override
    public final void run()
    {
        // Kind 0 means available; every other value, including the 1 used for unavailable events,
        // reports the camera as unavailable.
        switch (kind) {
            case 0:
                owner.listener.onCameraAvailable(cameraId);
                return;
            default:
                owner.listener.onCameraUnavailable(cameraId);

        }
    }
}
