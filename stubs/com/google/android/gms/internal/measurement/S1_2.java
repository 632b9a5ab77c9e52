// Stand-in for the camera library's merged compat base (camera-manager, capture-session and camera-device compat, image-reader proxy): replacement written from its callers.
package com.google.android.gms.internal.measurement;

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

public class S1_2 implements ImageReaderProxy
{
    /** The wrapped platform object: the CameraManager, the session, the device or the handler. */
    public Object b;

    /** The parameters the role was built with (the handler holder). */
    public Object c;

    /** Camera-manager compat: wraps the context's CameraManager. */
    public S1_2(Context context, S1_2 params)
    {
        this.b = context.getSystemService(CameraManager.class);
        this.c = params;
    }

    /** Camera-manager parameters before API 28: the handler the callbacks run on. */
    public S1_2(Handler handler)
    {
        this.b = handler;
    }

    /** Capture-session compat before API 28. */
    public S1_2(CameraCaptureSession session, CameraCallbackHandler params)
    {
        this.b = session;
        this.c = params;
    }

    /** Camera-device compat before API 23. */
    public S1_2(CameraDevice device, CameraCallbackHandler params)
    {
        this.b = device;
        this.c = params;
    }

    /** Image-reader proxy over a platform ImageReader. */
    public S1_2(IsolatedReader reader)
    {
        this.b = reader;
    }

    @Override
    public Surface getSurface()
    {
        return ((IsolatedReader) b).reader.getSurface();
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor)
    {
        ((IsolatedReader) b).reader.setOnImageAvailableListener(
                reader -> executor.execute(() -> listener.onImageAvailable(this)), new Handler(Looper.getMainLooper()));
    }

    private Handler handler()
    {
        return (Handler) ((S1_2) c).b;
    }

    /** Opens a camera; before API 28 the callbacks arrive on the parameters' handler. */
    public void A(String cameraId, CameraExecutor executor, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat
    {
        try {
            ((CameraManager) b).openCamera(cameraId, callback, handler());
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }

    /** Registers an availability listener. */
    public void D(CameraExecutor executor, AvailabilityListener listener)
    {
        ((CameraManager) b).registerAvailabilityCallback(listener, handler());
    }

    /** Unregisters an availability listener. */
    public void J(CameraManager.AvailabilityCallback callback)
    {
        ((CameraManager) b).unregisterAvailabilityCallback(callback);
    }

    /** Reads the characteristics of one camera. */
    public CameraCharacteristics q(String cameraId) throws CameraAccessExceptionCompat
    {
        try {
            return ((CameraManager) b).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }

    /** The sets of camera ids that can stream at once; none before API 30. */
    public Set s() throws CameraAccessExceptionCompat
    {
        return Collections.emptySet();
    }

    /** Font-request callback role (b the callback, c its handler): posts the typeface or the failure code. */
    public void z(FontResult result)
    {
        FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback) b;
        if (result.resultCode == 0) {
            ((Handler) c).post(() -> callback.onTypefaceRetrieved(result.typeface));
        } else {
            ((Handler) c).post(() -> callback.onTypefaceRequestFailed(result.resultCode));
        }
    }

    /** Printing-session role (b the channel to Dart): reports how a print job ended. */
    public void x(PrintJobHolder job, boolean completed, String error)
    {
        HashMap<String, Object> args = new HashMap<>();
        args.put("completed", completed);
        args.put("error", error);
        ((MethodInvoker) b).invoke("onCompleted", args, null);
    }
}
