package capture;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import events.CaptureType;

/**
 * Built from a Context, the head-turn arrow mesh (vertices, three floats a vertex, as triangles).
 * Kind 4 is the hub of the screens' LiveData (custom UI layer and theme); kind 24 is a capture
 * response (error, payload); kind 21 a captured image (captureType, bitmap). Built from numbers, a
 * range or point (values).
 */
public final class CaptureResult2 {
    public final int kind;
    public Object vertices;
    public MutableLiveData<Object> liveData;
    public MutableLiveData<Object> stateLiveData;
    public Exception error;
    public Object payload;
    public CaptureType captureType;
    public Bitmap bitmap;
    public double[] values;

    public CaptureResult2(Context context) {
        // The context is not used. Nine vertices make three triangles. The shaft spans x -0.6 to
        // 0.1 at y ±0.1. The head runs from x 0.1 to the tip at 0.6, with y ±0.3. z is always 0.
        this.kind = 0;
        // A flat arrow pointing right: the shaft as two triangles, then the head.
        this.vertices = new float[]{
                -0.6f, -0.1f, 0.0f, 0.1f, -0.1f, 0.0f, 0.1f, 0.1f, 0.0f,
                -0.6f, -0.1f, 0.0f, 0.1f, 0.1f, 0.0f, -0.6f, 0.1f, 0.0f,
                0.1f, -0.3f, 0.0f, 0.6f, 0.0f, 0.0f, 0.1f, 0.3f, 0.0f};
    }

    public CaptureResult2(int kind, boolean unused) {
        this.kind = kind;
    }

    public CaptureResult2(double[] values) {
        this.kind = 0;
        this.values = values;
    }

    public CaptureResult2(CaptureType captureType, int kind, Bitmap bitmap) {
        this.kind = kind;
        this.captureType = captureType;
        this.bitmap = bitmap;
    }

    /**
     * The theme's LiveData under the name the camera screen uses (it removes the overlay's theme
     * observer from it); the custom UI layer's JSON is the liveData field, set by the plugin.
     */
    public final MutableLiveData<Object> getLiveData() {
        return getStateLiveData();
    }

    /**
     * Made on first use. It is synchronized so that concurrent first calls share one instance.
     */
    public final synchronized MutableLiveData<Object> getStateLiveData() {
        if (stateLiveData == null) {
            stateLiveData = new MutableLiveData<>();
        }
        return stateLiveData;
    }
}
