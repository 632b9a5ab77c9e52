// Stand-in for the camera plugin's pigeon CameraControl host API: its registrar and the calls the
// Dart side makes on a camera control (the plugin's proxy API implements them on the camera library).
package app.tasks;

import p6.l;

public abstract class ApiOptions {
    public final CodecProvider codecProvider;

    protected ApiOptions(CodecProvider codecProvider) {
        this.codecProvider = codecProvider;
    }

    public abstract void enableTorch(Object cameraControl, boolean torch, l callback);

    public abstract void setZoomRatio(Object cameraControl, double ratio, l callback);

    public abstract void startFocusAndMetering(Object cameraControl, Object action, l callback);

    public abstract void cancelFocusAndMetering(Object cameraControl, l callback);

    public abstract void setExposureCompensationIndex(Object cameraControl, long index, l callback);
}
