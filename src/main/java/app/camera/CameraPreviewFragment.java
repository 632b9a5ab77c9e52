/*
 * Shows a Camera2 preview in a TextureView and feeds same-sized YUV frames to an ImageReader. The
 * base class's onResume calls startBackgroundThreads, which starts the camera and frame threads.
 * It then opens the camera at once if the texture surface already exists, or registers
 * surfaceListener instead. openCamera picks the camera and preview size, creates the reader, reads
 * flash, zoom and field-of-view data, sets the view transform and opens the device asynchronously.
 * setFlash and updateRepeatingRequest act on captureSession and previewRequestBuilder only when
 * both are non-null, and closeCamera tears everything down when the base class pauses.
 */
package app.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.util.ArrayList;

import app.capture.SessionCallback;
import androidx.core.content.ContextCompat;
import app.dispatch.TaskRunnable2;
import app.log.Logger;

public class CameraPreviewFragment extends CameraFragmentBase {
    public CameraDevice cameraDevice;
    public CameraCharacteristics cameraCharacteristics;
    public CameraCaptureSession captureSession;
    public CameraManager cameraManager;
    public ImageReader imageReader;
    public Surface previewSurface;

    public HandlerThread cameraThread;
    public HandlerThread frameThread;
    public Handler cameraHandler;
    public Handler frameHandler;

    /**
     * closeCamera resets this to true, so each new open starts ready.
     */
    public boolean readyForCapture = true;

    public final SessionCallback sessionCallback = new SessionCallback(1);

    public TextureView textureView;
    public Float exposureTime;
    public Float aperture;
    public Size previewSize;
    public CaptureRequest.Builder previewRequestBuilder;

    public Float frameDuration;
    public Integer iso;
    public int stableIsoFrames = 0;

    public int frameCount;
    public int lastIso;

    public boolean previewStarted = false;

    /**
     * These listeners are built once with this fragment and reused on every open and close cycle.
     */
    public final PreviewSurfaceListener surfaceListener = new PreviewSurfaceListener(0, this);
    public final CameraStateListener cameraStateCallback = new CameraStateListener(0, this);
    public final ImageAvailableListener imageListener = new ImageAvailableListener(this);
    public final CaptureStateCallback captureCallback = new CaptureStateCallback(this);

    public long lastFrameTime;
    public int frameWidth;
    public int frameHeight;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        textureView = view.findViewById(R.id.preview_view);
        overlayView = view.findViewById(R.id.overlay_view);
        previewView = view;
        // Posting defers the task to the main thread's queue, after the current view setup has
        // returned.
        textureView.post(new TaskRunnable2(4, this));
    }

    @Override
    public final void startBackgroundThreads() {
        // Inicializar hilos de trabajo
        cameraThread = new HandlerThread("camera_background_thread", Process.THREAD_PRIORITY_BACKGROUND);
        // New threads are made on each resume because closeCamera quits and drops them. The
        // handlers must exist before openCamera, which passes cameraHandler to the reader and the
        // device.
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());

        frameThread = new HandlerThread("frame_background_thread", Process.THREAD_PRIORITY_BACKGROUND);
        frameThread.start();
        frameHandler = new Handler(frameThread.getLooper());

        // While the surface is not ready, the camera is not opened here; surfaceListener is
        // registered to hear when the surface appears.
        if(!textureView.isAvailable())
            textureView.setSurfaceTextureListener(surfaceListener);
        else{
            this.openCamera(textureView.getWidth(), textureView.getHeight());
        }
    }

    @Override
    public final void closeCamera() {
        // A failed stopRepeating is only printed, so the session is still closed and cleared.
        if(captureSession != null){
            try {
                captureSession.stopRepeating();
            } catch (Exception e) {
                e.printStackTrace();
            }
            captureSession.close();
            captureSession = null;
        }
        // Once the builder is dropped, setFlash and updateRepeatingRequest do nothing until a new
        // builder is set.
        if(previewRequestBuilder != null){
            previewRequestBuilder.removeTarget(previewSurface);
            if(imageReader != null)
                previewRequestBuilder.removeTarget(imageReader.getSurface());
            previewRequestBuilder = null;
            previewSurface = null;
        }
        cameraCharacteristics = null;

        if(cameraDevice != null){
            cameraDevice.close();
            cameraDevice = null;
        }
        if(imageReader != null){
            imageReader.close();
            imageReader = null;
        }
        // textureView must already be set by onViewCreated, since it is used here without a null
        // check.
        textureView.setVisibility(View.INVISIBLE);

        previewStarted = false;

        this.readyForCapture = true;

        // quitSafely lets messages that are already due finish and then ends the looper. Nulling
        // the fields lets the next startBackgroundThreads create fresh threads.
        if(cameraHandler != null) {
            cameraThread.quitSafely();
            cameraThread = null;
            cameraHandler = null;
        }

        if(frameHandler != null) {
            frameThread.quitSafely();
            frameThread = null;
            frameHandler = null;
        }

        // The steady-ISO count and the frame counter are reset so the next open starts afresh.
        this.stableIsoFrames = 0;
        this.frameCount = 0;
    }

    @Override
    public final void setFlash(boolean flashMode) {
        if (!this.flashSupported){
            return;
        }

        if(!isStarted)
            return;

        if(this.previewRequestBuilder == null || this.captureSession == null){
            return;
        }

        // A built request is a snapshot, so the torch change reaches the camera only when
        // updateRepeatingRequest resubmits the builder.
        this.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, flashMode ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);

        this.updateRepeatingRequest();

    }

    public final void readCharacteristics(CameraCharacteristics characteristics){
        Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing FLASH_INFO_AVAILABLE entry counts as no flash.
        flashSupported = flashAvailable != null && flashAvailable;

        Integer maxAreas = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        if (maxAreas != null) {
            maxAreas.intValue();
        }

        Float maxDigitalZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);

        // Zoom counts as supported only when the maximum digital zoom exceeds 1x.
        zoomSupported = maxDigitalZoom > 1;
        if (zoomSupported) {
            // About 20 steps per doubling of zoom. For a 4x maximum, n_steps = (int)(20*log2(4)) =
            // 40 and scale_factor = 4^(1/40), about 1.035. The tiny addend keeps log above zero.
            int n_steps = (int) (20.0 * Math.log(0.00000000001+maxDigitalZoom.doubleValue()) / Math.log(2.0));
            double scale_factor = Math.pow(maxDigitalZoom,1.0/n_steps);
            Logger.debug("n_steps: "+n_steps);
            Logger.debug("scale_factor: "+scale_factor);
            // The list holds 100, then n_steps-1 truncated products, then the exact maximum, so it
            // has n_steps+1 entries. At 4x that gives 100, 103, ..., 400 with maxZoomIndex 40.
            // Below 2^(1/20), about 1.035x, n_steps is 0 and the list is just 100 and the maximum.
            this.zoomSteps = new ArrayList<>();
            this.zoomSteps.add(Integer.valueOf(100));
            double zoom = 1.0;
            for(int i=0;i<n_steps-1;i++){
                zoom *= scale_factor;
                this.zoomSteps.add((int)(zoom*100));
            }
            this.zoomSteps.add((int)(maxDigitalZoom*100));

            this.maxZoomIndex = this.zoomSteps.size()-1;
        }

        Range<Integer> exposureRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        int minExposure = exposureRange.getLower();
        int maxExposure = exposureRange.getUpper();
        characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP).floatValue();

        float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        if (focalLengths != null && focalLengths.length > 0) {
            // Focal length and physical sensor size are both in millimetres, so their ratio has no
            // unit.
            SizeF relativeSensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
            if (relativeSensorSize != null) {
                float x = relativeSensorSize.getWidth();
                float y = relativeSensorSize.getHeight();

                // field of view from the sensor size and the first focal length
                double ax = Math.atan(x / (2 * focalLengths[0]));
                double ay = Math.atan(y / (2 * focalLengths[0]));
                this.horizontalFov = (float) (2.0 * ax);
                float verticalFov = (float) (2.0 * ay);

                // Example: a 6.4 mm wide sensor with a 4.0 mm lens gives 2*atan(0.8), about 1.35
                // rad or 77.3 degrees. horizontalFov holds radians only between these two steps.
                this.horizontalFov = (float) Math.toDegrees(horizontalFov);
                verticalFov = (float) Math.toDegrees(verticalFov);
            }

            // focalLength is stored even when the sensor size is unknown.
            this.focalLength = focalLengths[0];
        }
    }

    public final void openCamera(int width, int height) {
        // The method returns silently when a device is already open, when the fragment has no
        // context or when the camera permission is missing.
        if (cameraDevice != null)
            return;
        if (this.getContext() == null)
            return;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            return;

        try {
            CameraCharacteristics characteristics = null;
            // With no camera id set, the first back-facing lens is chosen and its id is stored. If
            // none exists, the last camera enumerated is used.
            if(cameraId == -1){
                for(String enumId:cameraManager.getCameraIdList()){
                    characteristics = cameraManager.getCameraCharacteristics(enumId);
                    // Camera ids are parsed as integers. A non-numeric id throws and lands in the
                    // catch below, and the device is not opened.
                    cameraId = Integer.parseInt(enumId);
                    Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    if(lensFacing != null){
                        if(lensFacing == CameraCharacteristics.LENS_FACING_BACK){
                            break;
                        }
                    }
                }
            }else {
                characteristics = cameraManager.getCameraCharacteristics(String.valueOf(cameraId));
            }

            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            usingFrontCamera = characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT ? 1 : 0;

            Logger.debug("Hardware level (full == 1, legacy == 2, limited == 0): " + characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue());

            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // chooseBestSize filters the SurfaceTexture output sizes down to the target aspect
            // ratio.
            previewSize = chooseBestSize(map.getOutputSizes(SurfaceTexture.class));

            Logger.debug("Chosen size: " + previewSize.getWidth() + "*" + previewSize.getHeight());

            // The reader matches the preview size and holds at most three images at a time. Its
            // listener runs on the camera thread.
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, 3);
            imageReader.setOnImageAvailableListener(imageListener, cameraHandler);

            // This is read before the device is opened, so the flash, zoom and field-of-view
            // fields are filled before any state callback runs.
            this.readCharacteristics(characteristics);

            Logger.debug("Chosen size: " + textureView.getWidth() + "*" + textureView.getHeight());
            // This must follow the size choice, since the transform is built from previewSize.
            configureTransform(width, height);

            // Opening is asynchronous: success or failure arrives at cameraStateCallback on the
            // camera thread.
            cameraManager.openCamera(String.valueOf(cameraId), cameraStateCallback, cameraHandler);

            if (getView() != null) {
                View overlay = getView().findViewById(R.id.loadingIndicator);
                if (overlay != null)
                    overlay.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            // Any exception, including a missing characteristic or a refused open request, is only
            // logged.
            Logger.error(e);
        }
    }

    public final void updateRepeatingRequest(){
        // Each call builds a fresh request from the builder and replaces the running repeating
        // request.
        if(captureSession != null && previewRequestBuilder != null){
            try { captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, cameraHandler); } catch (CameraAccessException e) { Logger.error(e); }
        }
    }

    public final void configureTransform(int viewWidth, int viewHeight) {
        Logger.debug("transformImage mTextureView W*H: " + textureView.getWidth() + "*" + textureView.getHeight());
        Logger.debug("transformImage mPreviewSize W*H: " + previewSize.getWidth() + "*" + previewSize.getHeight());

        Activity activity = getActivity();
        if (null == textureView || null == previewSize || null == activity) {
            return;
        }
        final int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        final Matrix matrix = new Matrix();
        final RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        final RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
        final float centerX = viewRect.centerX();
        final float centerY = viewRect.centerY();
        // For 90 or 270 degrees, the buffer is centred on the view, mapped onto it, scaled by the
        // larger side ratio so it covers the view, and then turned. ROTATION_90 (1) gives 90*(1-2)
        // = -90 degrees and ROTATION_270 (3) gives +90. A 1080x1920 view with a 1920x1080 preview
        // scales by max(1920/1080, 1080/1920), about 1.78.
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            final float scale = Math.max((float) viewHeight / previewSize.getHeight(), (float) viewWidth / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180, centerX, centerY);
        }
        textureView.setTransform(matrix);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onResume, so cameraManager is ready by the time openCamera uses it.
        // The super call keeps the base class's retain flag and cameraId argument.
        cameraManager = (CameraManager) requireContext().getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }
}
