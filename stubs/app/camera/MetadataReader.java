// Stand-in for the camera library's MetadataImageReader: replacement written from its callers.
package app.camera;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.camera.core.impl.OnImageAvailableListener;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import capture.CaptureResult;

/** An image reader that also keeps the capture results of the requests that fill it. */
public final class MetadataReader implements ImageReaderProxy, AutoCloseable
{
    public final ImageReader reader;

    /** Capture results by capture config id, as the camera reports them. */
    public final Map<Integer, CaptureResult> results = new HashMap<>();

    /** The callback to add to the capture request so its results are kept here. */
    public final CameraCaptureCallback captureCallback = new CameraCaptureCallback() {
        @Override
        public void onCaptureCompleted(int captureConfigId, CaptureResult result)
        {
            // Results only pile up here and are never paired with images, unlike CameraX's
            // MetadataImageReader, which matches each image to its result.
            synchronized (results) {
                results.put(captureConfigId, result);
            }
        }
    };

    public MetadataReader(int width, int height, int format, int maxImages)
    {
        this.reader = ImageReader.newInstance(width, height, format, maxImages);
    }

    @Override
    public Surface getSurface()
    {
        return reader.getSurface();
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor)
    {
        reader.setOnImageAvailableListener(r -> executor.execute(() -> listener.onImageAvailable(this)), new Handler(Looper.getMainLooper()));
    }

    /** The newest image, or null when none is queued. */
    public Image acquireLatestImage()
    {
        return reader.acquireLatestImage();
    }

    @Override
    public void close()
    {
        reader.close();
    }
}
