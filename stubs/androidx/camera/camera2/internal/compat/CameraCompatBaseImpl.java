// Stand-in for the camera library's merged compat base (camera-manager, capture-session and camera-device compat, image-reader proxy): replacement written from its callers.
package androidx.camera.camera2.internal.compat;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.core.provider.FontsContractCompat;

import app.fonts.FontResult;

import channels.MethodInvoker;

import printing.PrintJobHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;

import androidx.camera.core.impl.OnImageAvailableListener;
import androidx.camera.core.impl.ImageReaderProxy;

import app.camera.IsolatedReader;
import app.core.AvailabilityListener;
import app.dispatch.CameraAccessExceptionCompat;
import app.dispatch.CameraCallbackHandler;
import app.executor.CameraExecutor;

public class CameraCompatBaseImpl implements ImageReaderProxy
{
    /** The wrapped platform object: the CameraManager, the session, the device or the handler. */
    public Object target;

    /** The parameters the role was built with (the handler holder). */
    public Object params;

    /** Camera-manager compat: wraps the context's CameraManager. */
    public CameraCompatBaseImpl(Context context, CameraCompatBaseImpl params)
    {
        this.target = context.getSystemService(CameraManager.class);
        this.params = params;
    }

    /** Camera-manager parameters before API 28: the handler the callbacks run on. */
    public CameraCompatBaseImpl(Handler handler)
    {
        this.target = handler;
    }

    /** Capture-session compat before API 28. */
    public CameraCompatBaseImpl(CameraCaptureSession session, CameraCallbackHandler params)
    {
        this.target = session;
        this.params = params;
    }

    /** Camera-device compat before API 23. */
    public CameraCompatBaseImpl(CameraDevice device, CameraCallbackHandler params)
    {
        this.target = device;
        this.params = params;
    }

    /** Image-reader proxy over a platform ImageReader. */
    public CameraCompatBaseImpl(IsolatedReader reader)
    {
        this.target = reader;
    }

    @Override
    public Surface getSurface()
    {
        return ((IsolatedReader) target).reader.getSurface();
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor)
    {
        ((IsolatedReader) target).reader.setOnImageAvailableListener(
                reader -> executor.execute(() -> listener.onImageAvailable(this)), new Handler(Looper.getMainLooper()));
    }

    private Handler handler()
    {
        return (Handler) ((CameraCompatBaseImpl) params).target;
    }

    /** Opens a camera; before API 28 the callbacks arrive on the parameters' handler. */
    public void openCamera(String cameraId, CameraExecutor executor, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat
    {
        // The executor is ignored and the callback runs on the handler, unlike the library, which
        // wraps it to run on the executor.
        try {
            ((CameraManager) target).openCamera(cameraId, callback, handler());
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }

    /** Registers an availability listener. */
    public void registerAvailabilityCallback(CameraExecutor executor, AvailabilityListener listener)
    {
        ((CameraManager) target).registerAvailabilityCallback(listener, handler());
    }

    /** Unregisters an availability listener. */
    public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback)
    {
        ((CameraManager) target).unregisterAvailabilityCallback(callback);
    }

    /** Reads the characteristics of one camera. */
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessExceptionCompat
    {
        try {
            return ((CameraManager) target).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }

    /** The sets of camera ids that can stream at once; none before API 30. */
    public Set getConcurrentCameraIds() throws CameraAccessExceptionCompat
    {
        return Collections.emptySet();
    }

    /** Font-request callback role (target the callback, params its handler): posts the typeface or the failure code. */
    public void onTypefaceResult(FontResult result)
    {
        FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback) target;
        if (result.resultCode == 0) {
            ((Handler) params).post(() -> callback.onTypefaceRetrieved(result.typeface));
        } else {
            ((Handler) params).post(() -> callback.onTypefaceRequestFailed(result.resultCode));
        }
    }

    /** Printing-session role (target the channel to Dart): reports how a print job ended. */
    public void onCompleted(PrintJobHolder job, boolean completed, String error)
    {
        HashMap<String, Object> args = new HashMap<>();
        args.put("completed", completed);
        args.put("error", error);
        ((MethodInvoker) target).invoke("onCompleted", args, null);
    }
}
