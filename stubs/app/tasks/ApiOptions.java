// Stand-in for the camera plugin's pigeon CameraControl host API: its registrar and the calls the
// Dart side makes on a camera control (the plugin's proxy API implements them on the camera library).
package app.tasks;

import kotlin.jvm.functions.Function1;

public abstract class ApiOptions {
    public final CodecProvider codecProvider;

    protected ApiOptions(CodecProvider codecProvider) {
        this.codecProvider = codecProvider;
    }

    public abstract void enableTorch(Object cameraControl, boolean torch, Function1<Object, Object> callback);

    public abstract void setZoomRatio(Object cameraControl, double ratio, Function1<Object, Object> callback);

    public abstract void startFocusAndMetering(Object cameraControl, Object action, Function1<Object, Object> callback);

    public abstract void cancelFocusAndMetering(Object cameraControl, Function1<Object, Object> callback);

    public abstract void setExposureCompensationIndex(Object cameraControl, long index, Function1<Object, Object> callback);
}
