/*
 * Runs a face liveness capture on the front camera and reports its outcome to the SDK client.
 * onCreate resolves the service URL, builds the request factory, fills the static DeviceInfo
 * telemetry (app version, camera characteristics, a persistent user id, battery, connection and
 * optional location) and installs the result fragment and control buttons. setUpDefaults resets
 * sessionController and starts a session, after which callbacks from the camera base class and the
 * liveness processor lead to notifyResults, showFailedResults or runAsync error reports. Progress
 * goes to the client through the static notifyClient, and the flags livenessActive and
 * faceDetectionActive and the field lastResult are shared by the lifecycle, cancel and result
 * paths. Accelerometer and magnetometer events keep orientationAngles current for
 * getDeviceOrientationJson.
 */
package com.ralnevio.facesdk;

import telemetry.DeviceInfo;

import app.tasks.DispatchTask;


import app.log.Logger;

import app.response.SessionResponse;

import app.face.ActivityClickListener;
import app.face.ActivityHolder;
import app.face.BaseCameraActivity;
import app.face.ClientCallbackHolder;
import app.face.EmptyClickListener;
import app.face.FaceSdkManager;
import app.face.LivenessActionRunnable;
import app.face.ScreenUpdater;

import app.facesdk.bridge.ClientNotifier;

import events.ClientNotification;

import app.liveness.ApiRequest;
import app.liveness.ApiRequestFactory;
import app.liveness.CoreBridge;
import app.liveness.LivenessProcessListener;
import app.liveness.LivenessStartRequest;
import app.liveness.MatchApiRequest;
import app.liveness.LivenessStateCallback;
import app.liveness.ProcessingStage;

import app.config.LivenessConfig;

import app.camera.CameraError;
import types.CaptureEvent;
import types.ErrorCodes;
import types.LivenessStatus;
import types.LivenessType;
import types.ProcessStep;
import types.UploadMode;

import face.errors.FaceError;

import liveness.ui.BaseCaptureFragment;
import liveness.ui.CaptureFragmentListener;
import liveness.ui.LivenessFragment;

import app.video.encode.VideoEncoder;

import permissions.PermissionChecker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import results.ContentValuesBuilder;

public final class LivenessCaptureActivity extends BaseCameraActivity implements SensorEventListener, CaptureFragmentListener, LivenessProcessListener {
    public static final int DEFAULT_VALUE = 0;
    public ApiRequestFactory requestFactory;
    /**
     * Latest three-axis readings from each sensor, overwritten in place by onSensorChanged and
     * combined into a rotation matrix.
     */
    public final float[] accelerometerValues = new float[3];
    public final float[] magnetometerValues = new float[3];
    /**
     * Azimuth, pitch and roll in radians as written by SensorManager.getOrientation; converted to
     * degrees only when serialized.
     */
    public final float[] orientationAngles = new float[3];
    /**
     * Response handed to the client on cancel or back press; also attached to every notifyClient
     * call. setUpDefaults clears it and onCameraError sets it.
     */
    public ContentValuesBuilder lastResult;
    public BaseCaptureFragment resultFragment;
    public boolean faceDetectionActive;
    /**
     * True only between a successful setUpDefaults and a cancel, back press or pause; while true,
     * onPause, onFinishRequested and onFailure each report an error through runAsync.
     */
    public boolean livenessActive;
    /**
     * Set when the camera reports ready and cleared in onPause.
     */
    public boolean resumed;
    /**
     * Deferred start request: onCameraReady consumes it only once sessionController already holds
     * a start model.
     */
    public boolean pendingStart;
    public SensorManager sensorManager;
    public byte[] frameBuffer;
    /**
     * Start response kept across recreation: restored from the saved bundle in onCreate and
     * written back in onSaveInstanceState. It is a separate field from
     * sessionController.startModel.
     */
    public SessionResponse startModel;
    /**
     * Grows on every canRetry call and is never reset in this class.
     */
    public int attemptCount;

    /**
     * Flags are cleared first so no later step treats the capture as running. An existing result
     * is delivered as is; without one, a CANCELLED error is reported on a worker thread with
     * runnable selector 6. The controller is aborted in both cases.
     */
    public final void cancelProcess() {
        FaceSdkManager.getInstance().logger.log("Cancel process");
        this.faceDetectionActive = false;
        this.livenessActive = false;
        if (lastResult != null)
            this.notifyResults(this.lastResult);
        else
            this.runAsync(ErrorCodes.CANCELLED, new LivenessActionRunnable(this, 6));
        this.sessionController.abort();
    }

    /**
     * Wraps the status and response in a ClientNotification of kind 22. Delivery happens only when
     * the manager holds a client callback whose notifier has a listener; otherwise the event is
     * dropped after logging. The post to the main looper means callers on any thread reach the
     * listener on the UI thread.
     */
    public static void notifyClient(CaptureEvent status, ContentValuesBuilder response) {
        FaceSdkManager.getInstance().logger.log("NotifyClient " + status);
        final ClientNotification captureResult = new ClientNotification(22, status);
        captureResult.response = response;
        FaceSdkManager manager = FaceSdkManager.getInstance();
        manager.logger.log("Notify client with notification: status=" + status);
        ClientCallbackHolder callbackHolder = manager.clientCallback;
        if (callbackHolder != null) {
            ClientNotifier notifier = (ClientNotifier) callbackHolder.notifier;
            if (notifier.listener != null) {
                new Handler(Looper.getMainLooper()).post(new DispatchTask(notifier, 25, captureResult));
            }
        }
    }

    /**
     * Returning null supplies no value for this setting from this activity; the same holds for the
     * four overrides below.
     */
    @Override
    public final Integer getMinBrightness() {
        return null;
    }

    @Override
    public final Float getMinHoldStillFraction() {
        return null;
    }

    @Override
    public final Float getNormalTimeoutSec() {
        return null;
    }

    @Override
    public final Float getHoldStillTimeoutSec() {
        return null;
    }

    @Override
    public final Integer getMessageQueueSize() {
        return null;
    }

    /**
     * Null until the start response has been stored in sessionController, and again after it is
     * cleared on a camera switch or a new start.
     */
    @Override
    public final String getVideoFileName() {
        SessionResponse model = sessionController.startModel;
        return model != null ? model.videoFileName : null;
    }

    @Override
    public final boolean isQueueingEnabled() {
        // Queueing is on only for synchronous upload.
        return ((LivenessConfig) activityConfig).uploadMode == UploadMode.SYNCHRONOUS_UPLOAD;
    }

    @Override
    public final boolean isFrontCamera() {
        return true;
    }

    @Override
    public final void onTeardown() {
        // The base teardown runs before the fragment stops observing. The null check matters
        // because teardown can run before onCreate has installed a fragment, for example from
        // onCameraError.
        super.onTeardown();
        final BaseCaptureFragment frag = resultFragment;
        if (frag != null)
            frag.stopObserving();
    }

    /**
     * The counter is incremented before the check, so each call uses up one attempt. An
     * attemptsLimit of zero or less means unlimited. With a limit of 3, calls one to three return
     * true and the fourth returns false.
     */
    public final boolean canRetry() {
        boolean canRetry = true;
        int attempt = ++attemptCount;
        int attemptsLimit = ((LivenessConfig) activityConfig).attemptsLimit;
        if (attemptsLimit > 0 && attempt > attemptsLimit) {
            canRetry = false;
        }
        FaceSdkManager.getInstance().logger.log("Do user has ability to retry: " + canRetry);
        return canRetry;
    }

    /**
     * Calls the base close handler directly rather than this class's onCloseRequested, so
     * cancelProcess runs only once.
     */
    public final void onCancelClicked() {
        FaceSdkManager.getInstance().logger.log("Click on cancel button in liveness activity");
        this.cancelProcess();
        super.onCloseRequested();
    }

    @Override
    public final boolean startNewSession() {
        throw null;
    }

    /**
     * Clears the controller's start model before reading the session id, so the id sent is only
     * the configured tag, or null. The request carries liveness type, connection type and battery
     * level. It runs on its own single-thread executor with a main-looper handler for the reply;
     * shutdown lets that one task finish and then releases the thread.
     */
    public final void startProcessing() {
        notifyClient(CaptureEvent.PREPARING, lastResult);
        sessionController.startModel = null;
        ApiRequestFactory request = requestFactory;
        String session = getSessionId();
        LivenessType livenessType = ((LivenessConfig) activityConfig).livenessType;
        int connectionType = DeviceInfo.getConnectionType(this.getApplicationContext());
        Context appContext = this.getApplicationContext();
        // -1 stands for "unknown" when there is no application context.
        int batteryLevel = appContext == null ? -1
                : ((BatteryManager) appContext.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // The start request reuses the factory's base URL, headers and HTTP client, so it shares
        // configuration with later calls.
        MatchApiRequest startRequest = new MatchApiRequest(request.baseUrl, request.requestHeaders, request.httpClient, 1);
        Handler handler = new Handler(Looper.getMainLooper());
        final var exec = Executors.newSingleThreadExecutor();
        exec.execute(new LivenessStartRequest(request, startRequest, session, livenessType, connectionType, batteryLevel, handler));
        exec.shutdown();
    }

    public final void showFailedResults(int[] errorMessageStrings) {
        // After finish has been requested the fragment and views may be gone, so nothing is shown
        // or notified.
        if (finishRequested) {
            FaceSdkManager.getInstance().logger.log("Skip show liveness results when activity has finished");
            return;
        }
        // The client gets FAILED before the UI switches, and face detection is marked inactive so
        // the retry screen does not compete with the detector.
        notifyClient(CaptureEvent.FAILED, lastResult);
        this.faceDetectionActive = false;
        resultFragment.showErrorMessages(errorMessageStrings);
        // The result fragment's retry panel replaces its status panel, and the activity's status
        // and face containers give way to the result container. resultFragment must already have
        // been installed by onCreate.
        resultFragment.statusPanel.setVisibility(View.INVISIBLE);
        resultFragment.retryPanel.setVisibility(View.VISIBLE);
        viewHolder.statusContainer.setVisibility(View.INVISIBLE);
        viewHolder.faceContainer.setVisibility(View.INVISIBLE);
        viewHolder.resultContainer.setVisibility(View.VISIBLE);
    }

    public final void abortOperation(SessionResponse model) {
        FaceSdkManager.getInstance().logger.log("Abort operation called");
        viewHolder.faceArea.hideIcon();
        viewHolder.animationView.hideAnimation();
        // This mirrors sendLivenessVideo. With synchronous upload and a connected network the
        // video goes out through the dispatch task, so the package is not finalized here. In every
        // other combination it is.
        if (((LivenessConfig) this.activityConfig).uploadMode != UploadMode.SYNCHRONOUS_UPLOAD || !sessionController.networkState.connected)
            sessionController.finalizePackage(model);
    }

    /**
     * Each call creates its own executor, so error reports never queue behind one another.
     * shutdown still lets the submitted task run.
     */
    public final void runAsync(ErrorCodes code, Runnable callback) {
        final var exec = Executors.newSingleThreadExecutor();
        final app.dispatch.DispatchTask task = new app.dispatch.DispatchTask(this, code, callback, 6);
        exec.execute(task);
        exec.shutdown();
    }

    /**
     * A frame processing failure becomes a PROCESSING_FRAME_FAILED error response and goes through
     * notifyResults, which is skipped if the activity is already finishing.
     */
    @Override
    public final void onAbort() {
        FaceError error = new FaceError(ErrorCodes.PROCESSING_FRAME_FAILED, 1);
        ContentValuesBuilder response = new ContentValuesBuilder(6);
        response.error = error;
        notifyResults(response);
    }

    @Override
    public final void onCameraReady() {
        super.onCameraReady();
        resumed = true;
        // Starts a capture that was deferred because the camera was not ready. Both a pending
        // request and a start model are required, and the flag is cleared so the start happens
        // once.
        if (pendingStart && sessionController.startModel != null) {
            setUpDefaults();
            pendingStart = false;
        }
    }

    /**
     * Stops the running session before the camera flips: views and hints are reset, the controller
     * is aborted, the video is closed with status 3 and the start model is dropped. The follow-up
     * action, selector 1, runs 300 ms later on mainHandler, after the start model is already null.
     */
    @Override
    public final void onSwitchCameraRequested() {
        super.onSwitchCameraRequested();
        viewHolder.faceArea.resetViews();
        uiFragment.clearHintText();
        uiFragment.setHintText(FaceSdkManager.getInstance().getLocalizedString(this.getApplicationContext(), localization, 2131689539));
        sessionController.abort();
        videoStatus = 3;
        completeVideoEncode();
        sessionController.startModel = null;
        mainHandler.postDelayed(new LivenessActionRunnable(this, 1), 300L);
    }

    /**
     * Detection has ended, so the UI shows the processing status panel. The package is finalized
     * under the same upload and network condition as in abortOperation.
     */
    @Override
    public final void onComplete() {
        super.onComplete();
        FaceSdkManager.getInstance().logger.log("face detection finished");
        uiFragment.clearHintText();
        notifyClient(CaptureEvent.PROCESSING, lastResult);
        resultFragment.statusPanel.setVisibility(View.VISIBLE);
        resultFragment.retryPanel.setVisibility(View.INVISIBLE);
        SessionResponse model = sessionController.startModel;
        if (((LivenessConfig) activityConfig).uploadMode != UploadMode.SYNCHRONOUS_UPLOAD || !sessionController.networkState.connected)
            sessionController.finalizePackage(model);
    }

    @Override
    public final void onCloseRequested() {
        FaceSdkManager.getInstance().logger.log("Click on close button in liveness activity");
        this.cancelProcess();
        super.onCloseRequested();
    }

    /**
     * Capture is frozen first: video status 2, incoming frames ignored, controller paused,
     * encoding disabled and the encode completed. Only when liveness was active does a
     * PROCESSING_TIMEOUT report follow, with selector 3. abortOperation runs in every case;
     * livenessActive itself is left unchanged.
     */
    @Override
    public final void onFailure() {
        FaceSdkManager.getInstance().logger.log("timeout from Core");
        videoStatus = 2;
        ignoreFrames = true;
        sessionController.pause();
        encodingReady = false;
        completeVideoEncode();
        if (livenessActive) {
            FaceSdkManager.getInstance().logger.log("Stop liveness");
            viewHolder.faceArea.hideIcon();
            viewHolder.animationView.hideAnimation();
            runAsync(ErrorCodes.PROCESSING_TIMEOUT, new LivenessActionRunnable(this, 3));
        }
        abortOperation(sessionController.startModel);
    }

    /**
     * The caller's convert argument is ignored; conversion is requested exactly when the finished
     * encoder is not the activity's own videoEncoder.
     */
    @Override
    public final void onVideoEncodeFinished(VideoEncoder encoder, String path, int flag, String fileName, boolean convert) {
        super.onVideoEncodeFinished(encoder, path, flag, fileName, encoder != videoEncoder);
    }

    /**
     * A missing file ends the call silently. With synchronous upload and a connected network the
     * file is sent by a dispatch task of kind 23 on a worker thread; otherwise the base class
     * handles it.
     */
    @Override
    public final void sendLivenessVideo(VideoEncoder encoder, String path, String format, int rotation) {
        final var file = new File(path);
        if (!file.exists())
            return;
        if (((LivenessConfig) activityConfig).uploadMode == UploadMode.SYNCHRONOUS_UPLOAD && sessionController.networkState.connected) {
            final var exec = Executors.newSingleThreadExecutor();
            final var task = new DispatchTask(this, 23, file);
            exec.execute(task);
            exec.shutdown();
        } else {
            super.sendLivenessVideo(encoder, path, format, rotation);
        }
    }

    @Override
    public final void onCameraError(CameraError status) {
        // Only CAMERA_NOT_AVAILABLE keeps its own code; every other camera error is reported as
        // CAMERA_NO_PERMISSION.
        ErrorCodes code = status == CameraError.CAMERA_NOT_AVAILABLE ? ErrorCodes.CAMERA_NOT_AVAILABLE : ErrorCodes.CAMERA_NO_PERMISSION;
        FaceError error = new FaceError(code, 1);
        ContentValuesBuilder response = new ContentValuesBuilder(6);
        response.error = error;
        // The error response becomes lastResult and goes straight to notifyCompletion, so the
        // finishRequested and null checks of notifyResults do not apply here.
        lastResult = response;
        onTeardown();
        FaceSdkManager.getInstance().notifyCompletion(response);
        finish();
    }

    @Override
    public final void onSessionStatus(CaptureEvent status) {
        notifyClient(status, lastResult);
    }

    @Override
    public final void onBackPressed() {
        // Unlike cancelProcess, an existing result goes directly to notifyCompletion, the fallback
        // CANCELLED report uses selector 5, and onTeardown runs here instead of a controller
        // abort.
        super.onBackPressed();
        FaceSdkManager.getInstance().logger.log("Cancel process by back button");
        this.faceDetectionActive = false;
        this.livenessActive = false;
        if (lastResult != null)
            FaceSdkManager.getInstance().notifyCompletion(lastResult);
        else
            runAsync(ErrorCodes.CANCELLED, new LivenessActionRunnable(this, 5));
        onTeardown();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String serviceURL = FaceSdkManager.getInstance().serviceUrl;
        Intent intent = this.getIntent();
        // The intent's serviceUrl replaces the manager's value when the extra is present. Setup
        // stops early if permission or camera availability was reported as false. Both extras
        // count as true when missing.
        if (intent != null) {
            if (intent.getStringExtra("serviceUrl") != null)
                serviceURL = intent.getStringExtra("serviceUrl");
            if (!intent.getBooleanExtra("PermissionGranted", true) || !intent.getBooleanExtra("AnyCameraAvailable", true))
                return;
        }
        // Fallback when neither the manager nor the intent supplies a service URL.
        if (serviceURL == null)
            serviceURL = "https://api.example";
        // Restores the start response saved under the same key in onSaveInstanceState; an empty
        // string is treated as absent.
        if (savedInstanceState != null) {
            String startJson = savedInstanceState.getString("liveness_Start_Model");
            if (startJson != null && !startJson.isEmpty()) {
                startModel = SessionResponse.fromJson(startJson);
            }
        }
        this.sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        // The activity holder is passed through a WeakReference, which does not keep this activity
        // reachable for the request factory.
        this.requestFactory = CoreBridge.createRequest(serviceURL, FaceSdkManager.getInstance().requestHeadersRef, new WeakReference<>(new ActivityHolder(this)));
        // Requests a 4:3 preview: 1280 by 960.
        cameraFragment.targetWidth = 1280;
        cameraFragment.targetHeight = 960;

        var ctx = this.getApplicationContext();
        var saveGeoTag = ((LivenessConfig) activityConfig).locationEnabled;

        // All device telemetry below is gathered only when an application context exists; without
        // one the DeviceInfo fields keep their previous values.
        if (ctx != null) {
            var pm = ctx.getPackageManager();
            try {
                var info = pm.getPackageInfo(ctx.getPackageName(), 0);
                var versionName = info.versionName;
                var versionCode = String.valueOf(info.versionCode);
                DeviceInfo.packageName = ctx.getPackageName();
                // Stored as name plus code in parentheses; a version name 1.0 with code 7 gives
                // "1.0 (7)".
                DeviceInfo.appVersion = versionName + " (" + versionCode + ")";
            } catch (PackageManager.NameNotFoundException e) {
                Logger.error(e);
            }
            var mngr = (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);
            JSONArray cameras = null;
            // Cameras are enumerated only when CAMERA permission is granted; otherwise
            // DeviceInfo.cameras is set to null.
            if (mngr != null && PermissionChecker.checkPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                try {
                    cameras = new JSONArray();
                    for (var id : mngr.getCameraIdList()) {
                        var cameraProps = mngr.getCameraCharacteristics(id);
                        if (cameraProps != null) {
                            // Every lens that is not front-facing, including external ones, is
                            // labelled "back".
                            var lensFacing = cameraProps.get(CameraCharacteristics.LENS_FACING) == CameraMetadata.LENS_FACING_FRONT ? "front" : "back";
                            var orientation = cameraProps.get(CameraCharacteristics.SENSOR_ORIENTATION);
                            var hwLevel = cameraProps.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                            var map = cameraProps.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                            var stream = map.getOutputSizes(SurfaceTexture.class);
                            var focalLengths = cameraProps.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                            float verticalFov, horizontalFov, focalLength;
                            horizontalFov = verticalFov = focalLength = 0f;
                            // Field of view from sensor size and the first focal length: fov =
                            // 2·atan(size / (2·f)). A 4.8 mm wide sensor with f = 4.0 mm gives
                            // 2·atan(0.6) ≈ 1.081 rad ≈ 61.9°. All three values stay 0 when focal
                            // lengths or the physical size are unavailable.
                            if (focalLengths != null && focalLengths.length > 0) {
                                var size = cameraProps.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                                if (size != null) {
                                    var physicalWidth = size.getWidth();
                                    var physicalHeight = size.getHeight();
                                    var horizontalFovRadians = (float) (2 * Math.atan(physicalWidth / (2 * focalLengths[0])));
                                    var verticalFovRadians = (float) (2 * Math.atan(physicalHeight / (2 * focalLengths[0])));
                                    horizontalFov = (float) Math.toDegrees(horizontalFovRadians);
                                    verticalFov = (float) Math.toDegrees(verticalFovRadians);
                                    focalLength = focalLengths[0];
                                }
                            }
                            int minIso, maxIso;
                            minIso = maxIso = 0;
                            var isoRange = cameraProps.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
                            // The ISO bounds stay 0 when the camera does not report a sensitivity
                            // range.
                            if (isoRange != null) {
                                maxIso = isoRange.getUpper();
                                minIso = isoRange.getLower();
                            }
                            DeviceInfo.addCameraInfo(cameras, id, lensFacing, orientation, hwLevel, stream, focalLength, horizontalFov, verticalFov, minIso, maxIso);
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e);
                    cameras = null;
                }
            }
            DeviceInfo.cameras = cameras;
            var pref = PreferenceManager.getDefaultSharedPreferences(ctx);
            var ID_KEY = "RGLUserID";

            // A random UUID is generated on first use and persisted under this key, so later
            // launches report the same id.
            var saved = pref.getString(ID_KEY, null);
            if (saved == null) {
                saved = UUID.randomUUID().toString();
                pref.edit().putString(ID_KEY, saved).apply();
            }
            DeviceInfo.userId = saved;
            DeviceInfo.connectionType = DeviceInfo.getConnectionType(ctx);
            var batteryMngr = (BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE);
            DeviceInfo.batteryLevel = batteryMngr.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            // Location is read only when the config enables it, some provider exists (disabled
            // ones count, since enabledOnly is false) and fine or coarse permission is granted. A
            // null last-known location leaves DeviceInfo.location unchanged.
            if (saveGeoTag) {
                var locationMngr = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
                var provider = locationMngr.getBestProvider(new Criteria(), false);
                if (provider != null && (PermissionChecker.checkPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        PermissionChecker.checkPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    var loc = locationMngr.getLastKnownLocation(provider);
                    if (loc != null) DeviceInfo.location = loc;
                }
            }
        }
        // Skipping the onboarding step starts capture automatically; the click is simulated
        // further down, after the listeners exist.
        var shouldStartAutomatically = Arrays.asList(((LivenessConfig) activityConfig).skipSteps).contains(ProcessStep.ONBOARDING_STEP);
        final var pref = this.getSharedPreferences("FaceSDK", Context.MODE_PRIVATE);
        if (!pref.getBoolean("go_button_state", false))
            pref.edit().putBoolean("go_button_state", true).apply();

        // The same updater observes the UI customization state for this activity's lifecycle and
        // is passed to both click listeners.
        ScreenUpdater linkListener = new ScreenUpdater(0, this);
        FaceSdkManager.getInstance().getUiCustomization().getStateLiveData().observe(this, linkListener);

        viewHolder.controls.root.setVisibility(View.VISIBLE);
        viewHolder.controls.root.setOnClickListener(new EmptyClickListener());
        ((ImageButton) viewHolder.controls.iconButton).setOnClickListener(new ActivityClickListener(this, linkListener, 0));
        ((Button) viewHolder.controls.actionButton).setOnClickListener(new ActivityClickListener(this, linkListener, 1));
        // This must follow the setOnClickListener calls, or performClick would have no listener to
        // run.
        if (shouldStartAutomatically) {
            ((Button) viewHolder.controls.actionButton).performClick();
        }
        // A configured custom fragment is created through its public no-argument constructor. Any
        // reflection failure is logged and leaves resultFragment null, so LivenessFragment is used
        // instead.
        if (((LivenessConfig) activityConfig).customFragmentClass != null) {
            try {
                resultFragment = (BaseCaptureFragment) (((LivenessConfig) activityConfig).customFragmentClass.getConstructor(null).newInstance(null));
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                FaceSdkManager.getInstance().logger.logException(e);
            }
        }
        if (resultFragment == null) {
            resultFragment = new LivenessFragment();
        }
        var fragment = resultFragment;
        final var fragmentManager = this.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.result_fragment_container, fragment, null);
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of the transaction not being restored.
        transaction.commitAllowingStateLoss();
        viewHolder.faceArea.useCustomColors = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the request's references to this activity and its receiver after destruction;
        // requestFactory stays null when onCreate returned early.
        ApiRequest request = requestFactory;
        if (request != null) {
            request.activity = null;
            request.receiver = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
        // Sensors are unregistered on every pause, even when no capture is running; onResume
        // registers them again.
        if (this.sensorManager != null)
            this.sensorManager.unregisterListener(this);
        if (!this.livenessActive)
            return;
        FaceSdkManager.getInstance().logger.log("Called onPause activity");
        // The rest runs only during an active capture: video status 3, controller aborted, the
        // flag cleared, an APPLICATION_INACTIVE report with selector 0, and finally the encode
        // completed.
        videoStatus = 3;
        if (this.livenessActive) {
            FaceSdkManager.getInstance().logger.log("Abort face detector module, pause activity");
            sessionController.abort();
            this.livenessActive = false;
            FaceSdkManager.getInstance().logger.log("Stop liveness by pause in background");
            viewHolder.faceArea.hideIcon();
            viewHolder.animationView.hideAnimation();
            runAsync(ErrorCodes.APPLICATION_INACTIVE, new LivenessActionRunnable(this, 0));
        }
        completeVideoEncode();
    }

    /**
     * Sensor type 1 is the accelerometer and type 2 is the magnetic field. The rotation matrix is
     * recomputed from the latest pair on every event; until both sensors have reported, one input
     * is a zero vector and the angles stay as they were.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Only the first three components of each event are copied, into the array matching the
        // sensor type; events of other types change neither array.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            System.arraycopy(event.values, 0, this.accelerometerValues, 0, this.accelerometerValues.length);
        else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
            System.arraycopy(event.values, 0, this.magnetometerValues, 0, this.magnetometerValues.length);
        float[] rotationMatrix = new float[9];
        if (SensorManager.getRotationMatrix(rotationMatrix, null, this.accelerometerValues, this.magnetometerValues))
            SensorManager.getOrientation(rotationMatrix, this.orientationAngles);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * When encoding is ready the controller is aborted; otherwise it is only paused with frames
     * ignored. Unlike onPause, livenessActive is not cleared; an active capture reports
     * APPLICATION_INACTIVE with selector 2 before the encode completes.
     */
    @Override
    public final void onFinishRequested() {
        if (encodingReady) {
            FaceSdkManager.getInstance().logger.log("Abort face detector module");
            sessionController.abort();
        } else {
            ignoreFrames = true;
            sessionController.pause();
            encodingReady = false;
        }
        videoStatus = 3;
        if (this.livenessActive) {
            FaceSdkManager.getInstance().logger.log("Stop liveness by pause in background");
            viewHolder.faceArea.hideIcon();
            viewHolder.animationView.hideAnimation();
            runAsync(ErrorCodes.APPLICATION_INACTIVE, new LivenessActionRunnable(this, 2));
        }
        completeVideoEncode();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // sensorManager stays null when onCreate returned early, and then no sensors are
        // registered.
        if (sensorManager == null) return;

        Sensor accelerometerSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometerSensor != null)
            this.sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI);

        Sensor magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magneticFieldSensor != null)
            sensorManager.registerListener(this, magneticFieldSensor, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FaceSdkManager.getInstance().logger.log("onSaveInstanceState = " + getVideoFileName());
        // Saves this activity's startModel field, the one onCreate restores, not the controller's
        // start model; nothing is written when it or its JSON is null.
        if (this.startModel != null && this.startModel.json != null)
            outState.putSerializable("liveness_Start_Model", this.startModel.json);
    }

    public final void setUpDefaults() {
        FaceSdkManager.getInstance().logger.log("Set up default values");
        // Encoding is enabled unless the config says NOT_UPLOAD.
        encodingReady = ((LivenessConfig) activityConfig).uploadMode != UploadMode.NOT_UPLOAD;
        FaceSdkManager.getInstance().logger.log("Reset face detection module");
        FaceSdkManager.getInstance().logger.log("Public reset face detector module");
        // The controller is reset to the normal stage with zero frames, and the previous result
        // and frame buffer are dropped before the new session starts.
        sessionController.reset();
        sessionController.stage = ProcessingStage.eFL_ProcessingStage_Normal;
        sessionController.frameCount = 0;
        lastResult = null;
        frameBuffer = null;
        // Calls the base implementation directly, not this class's startNewSession override.
        if (!super.startNewSession()) {
            // A failed start reports SESSION_START_FAILED and finishes at once, leaving
            // livenessActive false and frames still ignored.
            FaceError error = new FaceError(ErrorCodes.SESSION_START_FAILED, 1);
            ContentValuesBuilder response = new ContentValuesBuilder(6);
            response.error = error;
            onTeardown();
            FaceSdkManager.getInstance().notifyCompletion(response);
            finish();
            return;
        }
        // Frames are accepted and liveness marked active only after the session has started.
        this.ignoreFrames = false;
        this.livenessActive = true;
        this.uiFragment.setHintText(FaceSdkManager.getInstance().getLocalizedString(this.getApplicationContext(), localization, 2131689546));
    }

    public final void notifyResults(ContentValuesBuilder response) {
        // Results after finish or with a null response are logged and dropped.
        if (finishRequested) {
            FaceSdkManager.getInstance().logger.log("Notify with results to already finished activity");
            return;
        } else if (response == null) {
            FaceSdkManager.getInstance().logger.log("Notify with null response");
            return;
        }

        FaceError error = (FaceError) response.error;
        FaceSdkManager.getInstance().logger.log("Notify with results, liveness: " + (LivenessStatus) response.status + ", error: " + (error == null ? "no error" : error.code));

        // A PASSED result shows the success content for one second before the dispatch task of
        // kind 24 takes the response. If SUCCESS_STEP is in skipSteps, or the status is anything
        // else, the activity tears down, reports completion and finishes at once. The no-argument
        // Handler uses the looper of the calling thread.
        if ((LivenessStatus) response.status == LivenessStatus.PASSED && !Arrays.asList(((LivenessConfig) activityConfig).skipSteps).contains(ProcessStep.SUCCESS_STEP)) {
            final BaseCaptureFragment frag = resultFragment;
            frag.statusPanel.setVisibility(View.INVISIBLE);
            frag.retryPanel.setVisibility(View.INVISIBLE);
            frag.contentPanel.setVisibility(View.VISIBLE);
            notifyClient(CaptureEvent.SUCCESS, response);
            final Handler handler = new Handler();
            handler.postDelayed(new DispatchTask(this, 24, response), 1000L);
        } else {
            onTeardown();
            FaceSdkManager.getInstance().notifyCompletion(response);
            finish();
        }
    }

    @Override
    public final LivenessStateCallback getSdkInstance() {
        return this;
    }

    @Override
    public final String getDeviceOrientationJson() {
        // Radians become degrees and pitch is negated: angles {0.5236, 0.1, 0} give yaw 30, pitch
        // −5.73, roll 0. JSONObject.put throws for NaN or infinite values, and that path logs and
        // returns null.
        if (orientationAngles == null) return null;
        JSONObject json = new JSONObject();
        try {
            json.put("yaw", Math.toDegrees(orientationAngles[0]));
            json.put("pitch", -Math.toDegrees(orientationAngles[1]));
            json.put("roll", Math.toDegrees(orientationAngles[2]));
            return json.toString();
        } catch (JSONException e) {
            FaceSdkManager.getInstance().logger.logException(e);
        }
        return null;
    }

    @Override
    public final int getScenario() {
        // PASSIVE maps to scenario 3; every other liveness type maps to 1.
        return ((LivenessConfig) activityConfig).livenessType == LivenessType.PASSIVE ? 3 : 1;
    }

    @Override
    public final String getSessionId() {
        // The configured tag wins. Without it, the id comes from the controller's start model, and
        // it is null when neither is set.
        String sessionId = ((LivenessConfig) activityConfig).tag;
        SessionResponse model = sessionController.startModel;
        if (sessionId == null) {
            if (model == null) {
                sessionId = null;
            } else {
                sessionId = model.sessionId;
            }
        }
        return sessionId;
    }
}
