/*
 * Runs a face-capture camera screen. onCreate reads an ActivityConfig from the intent, sets the
 * screen orientation, binds the required views, adds a camera preview fragment and an overlay
 * fragment, and builds the liveness detector and the upload session. startNewSession sends the
 * preview geometry and tuning values to the native core, and lays out the face oval, the sector
 * animation and the camera layout from the two ovals the core returns. When encodingReady is set,
 * it also starts an H.264 encoder that writes an MP4 under the app's files directory. The close,
 * back and completion paths flag the detector and call completeVideoEncode, and
 * onVideoEncodeFinished then either uploads the file or parks it in pendingVideos. Subclasses
 * supply session settings and event handling through the abstract methods, and window brightness
 * is saved on resume and restored on pause.
 */
package app.face;

import app.config.ActivityConfig;
import app.camera.CameraCallback;
import app.camera.CameraError;
import app.camera.CameraFragmentBase;
import app.camera.CameraPreviewFragment;
import types.CaptureEvent;
import app.camera.ObjectSet;
import app.camera.OrientationMode;
import app.camera.SwitchingReceiver;
import capture.CaptureResult2;
import app.dispatch.ReceiverCompat;
import app.dispatch.SystemUiCompat;
import app.face.ui.CaptureControlsBinding;
import app.facesdk.bridge.ConfigHolder;
import app.facesdk.bridge.FaceSdkResultSender;
import app.facesdk.bridge.RequestJson;
import app.facesdk.bridge.ResponseJson;
import app.fonts.ValueHolder;
import app.liveness.CaptureLayoutBinding;
import app.liveness.CoreCommand;
import app.liveness.FeedbackMessage;
import app.liveness.CoreBridge;
import app.liveness.LivenessDetector;
import app.detector.DetectorState;
import app.liveness.LivenessStateCallback;
import app.liveness.LivenessVideoUploader;
import app.liveness.OvalArea;
import app.liveness.ProcessingStage;
import app.liveness.RemoteLivenessSession;
import app.log.Logger;
import app.logging.FaceLogger;
import common.ApiResponse;
import app.net.RequestSender;
import model.ResponseWrapper;
import app.common.RequestMetadata;
import app.response.SessionResponse;
import telemetry.DeviceInfo;
import app.video.encode.FrameWorkerTask;
import app.video.encode.VideoEncoder;

import liveness.ui.CameraOverlayFragment;
import liveness.ui.CameraScreenFragment;
import liveness.ui.CaptureHost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.ralnevio.facesdk.animation.AnimationSurfaceView;
import com.ralnevio.facesdk.view.FaceAreaView;

import java.util.Objects;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the camera fragment's CameraCallback, the overlay's CaptureHost and a
 * LivenessStateCallback, and is the one place that links the camera, the detector, the encoder and
 * the uploader. The fields are public and plain, so they carry state between lifecycle callbacks,
 * the overlay's button handlers and the session start.
 */
public abstract class BaseCameraActivity extends FragmentActivity implements CameraCallback, CaptureHost, LivenessStateCallback {
    /**
     * Set from Camera.getNumberOfCameras in onCreate. onSwitchCameraRequested uses it to wrap
     * activeCameraId when the id drops below zero.
     */
    public int cameraCount;
    public CameraPreviewFragment cameraFragment;
    /**
     * The display rotation in degrees, recorded in onCreate only when the config lists
     * orientations. Otherwise it keeps the int default of 0.
     */
    public int initialRotation;
    /**
     * Cleared at the start of every startNewSession call.
     */
    public FeedbackMessage lastFeedbackMessage;
    /**
     * Reset to 0 each time startNewSession creates a new encoder.
     */
    public long videoStartTime;
    public CaptureLayoutBinding viewHolder;
    /**
     * The window brightness read in onResume. onPause writes it back, and setLightState uses it as
     * the brightness when the screen light is off.
     */
    public float savedBrightness;
    public ResponseJson localization;
    /**
     * Replaced with a new encoder on each startNewSession call that runs while encodingReady is
     * true. completeVideoEncode does nothing while this is null.
     */
    public VideoEncoder videoEncoder;
    public CameraOverlayFragment uiFragment;
    /**
     * Built in onCreate from the service URL, the headers and the configuration. Each
     * LivenessVideoUploader receives it.
     */
    public RemoteLivenessSession uploadManager;
    /**
     * Listens for the "finishActivity" action. It is registered in registerFaceReceiver and
     * unregistered in unregisterFaceReceiver.
     */
    public final SwitchingReceiver receiver = new SwitchingReceiver(0, this);
    /**
     * The status handed to the encoder when it stops. It stays 0 for a normal completion, and
     * onCloseRequested and onBackPressed set it to 1 before calling completeVideoEncode. That
     * value then reaches the upload as the encoder's stopStatus.
     */
    public int videoStatus = 0;
    /**
     * Gates encoder creation in startNewSession. onComplete clears it, so a later session records
     * no video until it is set again.
     */
    public boolean encodingReady = false;
    /**
     * 0 for portrait, 1 when the display was at 270 degrees, 2 for landscape at 90 degrees or the
     * landscape-only default, and -1 until onCreate runs. A value of 0 makes the oval scaling
     * divide the view height by the preview width, and it is one condition for the encoder's
     * swapDimensions.
     */
    public int screenOrientation = -1;
    /**
     * -1 means no camera is chosen yet. onCreate takes the configured id if it lies in
     * 0..cameraCount-1, and otherwise the first front camera it finds. onSwitchCameraRequested
     * steps it down.
     */
    public int activeCameraId = -1;
    /**
     * Passed to the encode callback and to each upload. It keeps its initial value of 1 here.
     */
    public int videoTryId = 1;
    /**
     * Starts true and is set true again when the camera is switched and when detection completes.
     */
    public boolean ignoreFrames = true;
    public int skippedFrameCount = 0;
    /**
     * Bound to the main looper. onDestroy clears every callback and message queued on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a video file name to the output path of an encoded video that was not sent at once. It
     * is created in onCreate before any early return.
     */
    public HashMap pendingVideos;
    /**
     * Set in onCreate when the orientation is left unspecified. onComplete then locks the screen
     * in whatever orientation it has at that moment.
     */
    public boolean orientationLocked = false;
    public boolean fitAnimationRunning;
    public ActivityConfig activityConfig;
    public int targetSector;
    public final ClickDispatcher customViewClickListener = new ClickDispatcher(0, this);
    public boolean screenLightOn;
    /**
     * Attached to the UI-customization LiveData in onCameraReady and removed in onTeardown.
     */
    public final ResultCallback themeObserver = new ResultCallback(this, 0);
    /**
     * Set by finish. If the activity is resumed again afterwards, onResume calls finish again
     * instead of registering the receiver.
     */
    public boolean finishRequested;
    /**
     * Created in onCreate from getScenario and getSdkInstance. startNewSession reads its
     * startModel and updates its state. It stays null when onCreate returns early on a permission
     * or camera error, which is why onDestroy, onBackPressed and onCloseRequested check it for
     * null.
     */
    public LivenessDetector sessionController;

    /**
     * Runs the framework onDestroy and then drops the localization. onDestroy calls this
     * before it clears the handler, so those steps run after super.onDestroy.
     */
    public final void releaseActivity() {
        super.onDestroy();
        // Clears the reference that onCreate obtained from the manager's localizationRef.
        localization = null;
    }

    /**
     * Runs the framework onPause and then unregisters the receiver. Any exception from
     * unregisterReceiver is swallowed, including Android's IllegalArgumentException for a receiver
     * that was never registered, for example because onResume took the finishRequested path. The
     * pause therefore always completes.
     */
    public final void unregisterFaceReceiver() {
        super.onPause();
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    /**
     * Runs the framework onResume, hides the system UI with the same flags that
     * onWindowFocusChanged applies, and registers the receiver for the "finishActivity" action.
     * onResume calls it on every resume that is not ending the activity, so it pairs with the
     * unregister in onPause.
     */
    public final void registerFaceReceiver() {
        super.onResume();
        View rootView = getWindow().getDecorView();
        if (rootView != null) {
            rootView.setSystemUiVisibility(5894);
        }
        IntentFilter intentFilter = new IntentFilter();
        // ObjectSet collects the action names, and each one is added to the filter. Only
        // "finishActivity" is listed, so the receiver hears that single action.
        ObjectSet objectSet = new ObjectSet();
        objectSet.add("finishActivity");
        Iterator it = objectSet.iterator();
        while (it.hasNext()) {
            intentFilter.addAction((String) it.next());
        }
        SwitchingReceiver switchingReceiver = this.receiver;
        // Android 13 and later register through ReceiverCompat.register. Earlier versions use the
        // two-argument registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(this, switchingReceiver, intentFilter);
        } else {
            registerReceiver(switchingReceiver, intentFilter);
        }
    }

    /**
     * Asks a running encoder to stop. Only an encoder in state 1, which startNewSession sets after
     * starting the codec threads, has the current videoStatus copied into stopStatus and is moved
     * to state 3. A second call finds state 3 and changes nothing, so onComplete, onCloseRequested
     * and onBackPressed can all call it safely in any order.
     */
    public final void completeVideoEncode() {
        Logger.debug("Complete video encode with videoStatus: " + this.videoStatus);
        VideoEncoder videoEncoder = this.videoEncoder;
        if (videoEncoder != null) {
            int status = this.videoStatus;
            Logger.debug("finish video encode");
            int state = videoEncoder.state;
            if (state == 1 && state != 3) {
                videoEncoder.stopStatus = status;
                videoEncoder.state = 3;
            }
        }
    }

    /**
     * Removes both the overlay's state observer and this activity's listener from the shared
     * UI-customization LiveData. Call this before handing back results so that late updates do not
     * reach a finishing activity.
     */
    public void onTeardown() {
        CameraOverlayFragment cameraOverlayFragment = this.uiFragment;
        if (cameraOverlayFragment != null) {
            // Removes the overlay's own observer, which it registered on the same LiveData.
            FaceSdkManager.getInstance().getUiCustomization().getLiveData().removeObserver(cameraOverlayFragment.observer);
        }
        FaceSdkManager.getInstance().getUiCustomization().getLiveData().removeObserver(this.themeObserver);
    }

    /**
     * Starts a native-core session for the current camera and prepares the screen for it. It
     * returns true only when the core answers with result code 1 and a JSON body whose "ovals"
     * array yields exactly two ovals that have a center. The core missing, a null response, an
     * empty body, unparsable JSON and any other oval count all end in false after logging. The
     * detector state receives the response on every path that does not throw.
     */
    public boolean startNewSession() {
        this.lastFeedbackMessage = null;
        onSessionStatus(CaptureEvent.NEW_SESSION);
        FaceSdkManager.getInstance().logger.info("Called start new session");
        // These are the raw camera frame dimensions. They are sent as frameWidth and frameHeight
        // and reused later as the encoder's input size.
        int width = this.cameraFragment.previewSize.getWidth();
        int height = this.cameraFragment.previewSize.getHeight();
        CameraFragmentBase cameraFragmentBase = this.cameraFragment;
        int rotationAngle;
        // The front camera adds the display rotation to the sensor orientation, and the back
        // camera subtracts it. Front, sensor 270, display 90: (90 + 270) % 360 = 0. Back, sensor
        // 90, display 180: (90 - 180 + 360) % 360 = 270, which the mapping below turns into -90.
        if (cameraFragmentBase.usingFrontCamera == 1) {
            int sensorOrientation = cameraFragmentBase.sensorOrientation;
            rotationAngle = (getDisplayRotation() + sensorOrientation) % 360;
        } else {
            rotationAngle = (cameraFragmentBase.sensorOrientation - getDisplayRotation() + 360) % 360;
        }
        // The connection type and battery level are only used by RequestMetadata.build to fill the
        // request's "metadata" object.
        int connectionType = DeviceInfo.getConnectionType(getApplicationContext());
        Context applicationContext = getApplicationContext();
        // BATTERY_PROPERTY_CAPACITY is the remaining charge in percent. When there is no
        // application context, -1 is used instead.
        int batteryLevel = applicationContext == null ? -1
                : ((BatteryManager) applicationContext.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        CameraFragmentBase cameraFragmentBase2 = this.cameraFragment;
        // The horizontal field of view and the focal length are read from the camera fragment and
        // sent as "fov" and "focalLength".
        float fieldOfView = cameraFragmentBase2.horizontalFov;
        float focalLength = cameraFragmentBase2.focalLength;
        // These five subclass values may be null. A null value leaves its key out of the config,
        // and a non-null timeout in seconds is sent as whole milliseconds.
        Float normalTimeout = getNormalTimeoutSec();
        Integer minBrightness = getMinBrightness();
        Float minHoldStillFraction = getMinHoldStillFraction();
        Integer messageQueueSize = getMessageQueueSize();
        Float holdStillTimeout = getHoldStillTimeoutSec();
        LivenessDetector livenessDetector = this.sessionController;
        int scenario = getScenario();
        // core expects the angle in the -180..180 range
        if (rotationAngle == -270) {
            rotationAngle = 90;
        } else if (rotationAngle == 270) {
            rotationAngle = -90;
        } else if (rotationAngle == -180) {
            rotationAngle = 180;
        }
        // When the detector holds a session response, its JSON becomes the request body. Any
        // "config" and "metadata" objects in it are kept and extended key by key, so values set
        // below replace the server's values for the same keys.
        SessionResponse sessionConfig = livenessDetector.startModel;
        DetectorState livenessState = livenessDetector.state;
        ApiResponse response;
        // Without the native core no request is built and the response stays null. The detector
        // state still receives null, and the method returns false.
        if (CoreBridge.isCoreMissing()) {
            response = null;
        } else {
            // A JSONException anywhere in this block is only logged. The request built up to that
            // point is still serialized and sent.
            JSONObject request = new JSONObject();
            try {
                if (sessionConfig != null) {
                    request = new JSONObject((String) sessionConfig.json);
                }
                JSONObject config = request.optJSONObject("config");
                if (config == null) {
                    config = new JSONObject();
                    request.put("config", config);
                }
                // The core receives scenario - 1, so scenario 1 is sent as 0. A scenario of 0
                // raises a NullPointerException, which the JSONException handler does not catch,
                // so it leaves startNewSession before the core is called.
                if (scenario == 0) {
                    throw new NullPointerException();
                }
                config.put("scenario", scenario - 1);
                config.put("frameWidth", width);
                config.put("frameHeight", height);
                config.put("fov", fieldOfView);
                config.put("focalLength", focalLength);
                // The channel count is fixed at 3 and debug output is always requested.
                config.put("numChannels", 3);
                config.put("rotationAngle", rotationAngle);
                config.put("debugOutput", true);
                if (minBrightness != null) {
                    config.put("minBrightness", minBrightness);
                }
                if (minHoldStillFraction != null) {
                    config.put("minHoldStillFraction", minHoldStillFraction);
                }
                if (messageQueueSize != null) {
                    config.put("messageQueueSize", messageQueueSize);
                }
                if (holdStillTimeout != null) {
                    // The timeout is converted to milliseconds and truncated. For example, 2.5 s
                    // becomes 2500 and 1.0004 s becomes 1000.
                    config.put("holdStillNormalTimeoutMs", (int) (holdStillTimeout.floatValue() * 1000.0F));
                }
                if (normalTimeout != null) {
                    config.put("normalTimeoutMs", (int) (normalTimeout.floatValue() * 1000.0F));
                }
                JSONObject metadata = request.optJSONObject("metadata");
                if (metadata == null) {
                    metadata = new JSONObject();
                    request.put("metadata", metadata);
                }
                RequestMetadata.build(connectionType, batteryLevel, metadata);
            } catch (JSONException e) {
                FaceSdkManager.getInstance().logger.logException(e);
            }
            String requestString = request.toString();
            FaceSdkManager.getInstance().logger.info("Start new session with: " + requestString);
            // The serialized request goes to the core as the last argument of the StartNewSession
            // command. The returned ApiResponse carries a code and a string value.
            response = CoreBridge.getCore().process(null, CoreCommand.StartNewSession, null, requestString);
            FaceSdkManager.getInstance().logger.info("Start new session result: " + response);
        }
        // The state is updated and pending is cleared before the response is examined. The
        // detector therefore sees even a null or failed response.
        livenessState.setResponse(response);
        livenessState.pending = false;
        FaceLogger logger = FaceSdkManager.getInstance().logger;
        ValueHolder ovalData = null;
        if (response == null) {
            logger.warn("Empty response object after start new session");
        } else {
            logger.info("Start new session core response: " + response);
            // The body is the response's string value. CoreBridge.getResultCode maps the raw code,
            // and only the mapped value 1 is treated as success.
            if ((String) response.value == null) {
                FaceSdkManager.getInstance().logger.warn("Empty response body after start new session");
            } else if (CoreBridge.getResultCode(response.code) == 1) {
                String body = (String) response.value;
                if (body != null && !body.isEmpty()) {
                    JSONObject result = null;
                    try {
                        // A parse failure prints the stack trace and leaves result null. ovalData
                        // then stays null, and the method returns false.
                        result = new JSONObject(body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (result != null) {
                        // The ValueHolder carries the parsed oval list in value and the sector
                        // count in count.
                        ovalData = new ValueHolder(2);
                        JSONArray ovals = result.optJSONArray("ovals");
                        ArrayList list;
                        if (ovals == null) {
                            FaceSdkManager.getInstance().logger.warn("empty ovals coordinates array object");
                            list = null;
                        } else {
                            list = new ArrayList();
                            // Entries that are not objects, or that lack a "center" object, are
                            // skipped, so the list can be shorter than the array. Missing axis or
                            // center numbers become 0 through optInt.
                            for (int k = 0; k < ovals.length(); k++) {
                                JSONObject oval = ovals.optJSONObject(k);
                                if (oval != null) {
                                    int axisX = oval.optInt("axisX");
                                    int axisY = oval.optInt("axisY");
                                    Point axes = new Point(axisX, axisY);
                                    JSONObject center = oval.optJSONObject("center");
                                    if (center != null) {
                                        int centerX = center.optInt("x");
                                        int centerY = center.optInt("y");
                                        Point centerPoint = new Point(centerX, centerY);
                                        OvalArea ovalArea = new OvalArea();
                                        ovalArea.axes = axes;
                                        ovalArea.center = centerPoint;
                                        list.add(ovalArea);
                                    }
                                }
                            }
                            // A list of the wrong size is only logged here. The size-2 checks
                            // further down decide whether the ovals are used.
                            if (list.size() != 2) {
                                FaceSdkManager.getInstance().logger.warn("Ovals areas size is incorrect");
                            }
                        }
                        ovalData.value = list;
                        // "numSectors" defaults to 0 when the key is absent, and that value still
                        // reaches both sector views below.
                        ovalData.count = result.optInt("numSectors");
                        result.optInt("numSteps");
                        List values = (ArrayList) ovalData.value;
                        if (values == null || values.size() != 2) {
                            FaceSdkManager.getInstance().logger.warn("Oval area didn't receive from Core");
                        }
                    }
                }
            } else {
                FaceSdkManager.getInstance().logger.warn("Got failed result to start new session, code: " + response.code + ", response: " + (String) response.value);
            }
        }
        if (ovalData != null) {
            List ovalList = (ArrayList) ovalData.value;
            // Index 0 is drawn as the face oval (ovalRect). Index 1 becomes the target oval and
            // also sets the size of the sector animation.
            if (ovalList != null && ovalList.size() == 2) {
                CameraPreviewFragment fragment = this.cameraFragment;
                // Each scale is the preview view size divided by the matching camera frame size.
                // In portrait the frame is treated as rotated, so the view height is divided by
                // the frame width. A 1080x1920 view over a 1280x720 frame gives scaleY = 1920 /
                // 1280 = 1.5 and scaleX = 1080 / 720 = 1.5. With no preview view, both scales are
                // 0.
                float scaleY = (float) (fragment.previewView == null ? 0 : fragment.previewViewHeight) / (screenOrientation == 0 ? fragment.previewSize.getWidth() : fragment.previewSize.getHeight());
                CameraPreviewFragment fragment2 = this.cameraFragment;
                float scaleX = (float) (fragment2.previewView == null ? 0 : fragment2.previewViewWidth) / (screenOrientation == 0 ? fragment2.previewSize.getHeight() : fragment2.previewSize.getWidth());
                FaceAreaView faceArea = this.viewHolder.faceArea;
                List areaOvals = (ArrayList) ovalData.value;
                CameraFragmentBase cameraFragmentBase3 = this.cameraFragment;
                View previewView = cameraFragmentBase3.previewView;
                int viewWidth;
                if (previewView == null) {
                    viewWidth = 0;
                } else {
                    viewWidth = cameraFragmentBase3.previewViewWidth;
                }
                int viewHeight;
                if (previewView == null) {
                    viewHeight = 0;
                } else {
                    viewHeight = cameraFragmentBase3.previewViewHeight;
                }
                // The face area stores the scales and the view size before either oval is
                // converted to view coordinates.
                faceArea.ovalScaleX = scaleX;
                faceArea.ovalScaleY = scaleY;
                faceArea.previewWidth = viewWidth;
                faceArea.previewHeight = viewHeight;
                if (areaOvals != null && areaOvals.size() == 2) {
                    faceArea.ovalRect = FaceAreaView.toOvalRect(faceArea, (OvalArea) areaOvals.get(0), scaleX, scaleY, viewWidth, viewHeight);
                    faceArea.targetRectF = FaceAreaView.toOvalRect(faceArea, (OvalArea) areaOvals.get(1), scaleX, scaleY, viewWidth, viewHeight);
                } else {
                    FaceSdkManager.getInstance().logger.warn("Cannot init face area for empty oval area list");
                }
                this.viewHolder.faceArea.setStage(ProcessingStage.eFL_ProcessingStage_Normal);
                this.viewHolder.faceArea.getOvalRectF();
                List sizeOvals = (ArrayList) ovalData.value;
                if (sizeOvals != null && sizeOvals.size() == 2) {
                    OvalArea secondOval = (OvalArea) ((ArrayList) ovalData.value).get(1);
                    int numSectors = ovalData.count;
                    // The animation view gets the doubled axes of the second oval, scaled to view
                    // pixels. Axes (200, 260) at scale 1.5 give a width of 600 and a height of
                    // 780.
                    ViewGroup.LayoutParams layoutParams = this.viewHolder.animationView.getLayoutParams();
                    Point axes = secondOval.axes;
                    layoutParams.height = (int) (axes.y * 2 * scaleY);
                    layoutParams.width = (int) (axes.x * 2 * scaleX);
                    this.viewHolder.animationView.setLayoutParams(layoutParams);
                    this.viewHolder.animationView.setNumSectors(numSectors);
                } else {
                    FaceSdkManager.getInstance().logger.warn("Cannot set oval size for empty oval area list");
                }
                CameraPreviewFragment fragment3 = this.cameraFragment;
                // The scales are computed the same way again, from the current fragment values,
                // for the layout shift.
                float shiftScaleY = (float) (fragment3.previewView == null ? 0 : fragment3.previewViewHeight) / (screenOrientation == 0 ? fragment3.previewSize.getWidth() : fragment3.previewSize.getHeight());
                CameraPreviewFragment fragment4 = this.cameraFragment;
                float shiftScaleX = (float) (fragment4.previewView == null ? 0 : fragment4.previewViewWidth) / (screenOrientation == 0 ? fragment4.previewSize.getHeight() : fragment4.previewSize.getWidth());
                List shiftOvals = (ArrayList) ovalData.value;
                if (shiftOvals != null && shiftOvals.size() == 2) {
                    FaceAreaView firstArea = this.viewHolder.faceArea;
                    OvalArea firstOval = (OvalArea) ((ArrayList) ovalData.value).get(0);
                    CameraFragmentBase firstBase = this.cameraFragment;
                    View firstView = firstBase.previewView;
                    RectF firstRect = FaceAreaView.toOvalRect(firstArea, firstOval, shiftScaleX, shiftScaleY, firstView == null ? 0 : firstBase.previewViewWidth, firstView == null ? 0 : firstBase.previewViewHeight);
                    FaceAreaView secondArea = this.viewHolder.faceArea;
                    OvalArea secondOval = (OvalArea) ((ArrayList) ovalData.value).get(1);
                    CameraFragmentBase secondBase = this.cameraFragment;
                    View secondView = secondBase.previewView;
                    RectF secondRect = FaceAreaView.toOvalRect(secondArea, secondOval, shiftScaleX, shiftScaleY, secondView == null ? 0 : secondBase.previewViewWidth, secondView == null ? 0 : secondBase.previewViewHeight);
                    // The taller of the two oval rectangles is centered in the face area, and a
                    // dimension resource is subtracted from the offset. A face area of 1900 px, a
                    // tallest rect of 900 px and a dimension of 100 px give (1900 - 900) / 2 - 100
                    // = 400. The camera layout then moves up by 400 and the lower layout down by
                    // 400, while a negative offset leaves both where they are.
                    float max = Math.max(firstRect.height(), secondRect.height());
                    float offset = (this.viewHolder.faceArea.getHeight() - max) / 2.0F - getResources().getDimension(2131099740);
                    if (!(offset < 0.0F)) {
                        View cameraLayout = this.viewHolder.cameraLayout;
                        double offsetValue = offset;
                        cameraLayout.setY(-(float) Math.floor(offsetValue));
                        this.viewHolder.lowerLayout.setY((float) Math.floor(offsetValue));
                    }
                } else {
                    FaceSdkManager.getInstance().logger.warn("Cannot shift camera layout for empty oval area list");
                }
                FaceAreaView sectorArea = this.viewHolder.faceArea;
                int sectors = ovalData.count;
                // The current-sector view and the face area both receive the sector count from the
                // core.
                sectorArea.currentSectorView.setNumSectors(sectors);
                this.viewHolder.faceArea.setNumSectors(ovalData.count);
                this.viewHolder.faceArea.setRotation(this.cameraFragment.sensorOrientation / 90);
                // The encoder is only built when encodingReady is set. Either way the method
                // returns true, because the ovals were applied.
                if (!this.encodingReady) {
                    FaceSdkManager.getInstance().logger.info("Video encoder is not initialized");
                } else {
                    // Every session gets a new encoder that writes into the "FaceVideo" folder
                    // under the app's files directory. The queueing flag comes from the subclass.
                    VideoEncoder encoder = new VideoEncoder(this, isQueueingEnabled(), new File(getFilesDir(), "FaceVideo").getPath());
                    this.videoEncoder = encoder;
                    this.videoStartTime = 0L;
                    int frameWidth = this.cameraFragment.previewSize.getWidth();
                    int frameHeight = this.cameraFragment.previewSize.getHeight();
                    encoder.width = frameWidth;
                    encoder.height = frameHeight;
                    // scaled size rounded up to an even number
                    int scaledWidth = frameWidth / encoder.getScaleFactor();
                    encoder.encodeWidth = frameWidth / encoder.getScaleFactor() % 2 + scaledWidth;
                    int scaledHeight = frameHeight / encoder.getScaleFactor();
                    encoder.encodeHeight = frameHeight / encoder.getScaleFactor() % 2 + scaledHeight;
                    VideoEncoder encoder2 = this.videoEncoder;
                    int sensorOrientation = this.cameraFragment.sensorOrientation;
                    // The width and height passed to the MediaFormat are swapped when the sensor
                    // is mounted at 90 or 270 degrees and the screen is in portrait.
                    encoder2.swapDimensions = (sensorOrientation == 90 || sensorOrientation == 270) && screenOrientation == 0;
                    FaceSdkManager.getInstance().logger.info("Start encoding video");
                    int tryId = this.videoTryId;
                    String videoFileName = getVideoFileName();
                    VideoEncoder encoder3 = this.videoEncoder;
                    // The CaptureParams holds this activity, the encoder, the try id and the file
                    // name, and becomes the encoder's stop callback.
                    CaptureParams encodeListener = new CaptureParams(this, encoder3, tryId, videoFileName);
                    Logger.debug("start encode video");
                    // The state is set to 0 before the check below. Only one directory level is
                    // created, the direct parent of outputPath.
                    encoder3.state = 0;
                    File file = new File(encoder3.outputPath).getParentFile();
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    int state = encoder3.state;
                    if (state != 2 && state != 3) {
                        encoder3.stopCallback = encodeListener;
                        encoder3.startTime = System.currentTimeMillis();
                        encoder3.encoding = true;
                        encoder3.frameCount = 0;
                        encoder3.outputCount = 0;
                        try {
                            // The encoder's own codecInfo is used when it has one, and any AVC
                            // encoder otherwise. The format asks for 3.6 Mbit/s, 30 frames per
                            // second, a key frame every 5 seconds and the encoder's color format.
                            // A failure anywhere in this block is only logged.
                            encoder3.bufferInfo = new MediaCodec.BufferInfo();
                            MediaCodecInfo codecInfo = encoder3.codecInfo;
                            encoder3.codec = codecInfo != null ? MediaCodec.createByCodecName(codecInfo.getName())
                                    : MediaCodec.createEncoderByType("video/avc");
                            MediaFormat format;
                            if (encoder3.swapDimensions) {
                                format = MediaFormat.createVideoFormat("video/avc", encoder3.encodeHeight, encoder3.encodeWidth);
                            } else {
                                format = MediaFormat.createVideoFormat("video/avc", encoder3.encodeWidth, encoder3.encodeHeight);
                            }
                            format.setInteger("bitrate", 3600000);
                            format.setInteger("frame-rate", 30);
                            format.setInteger("i-frame-interval", 5);
                            format.setInteger("color-format", encoder3.colorFormat);
                            encoder3.codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                            encoder3.codec.start();
                            encoder3.muxer = new MediaMuxer(encoder3.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                        } catch (Exception e) {
                            Logger.error(new RuntimeException("MediaMuxer creation failed", e));
                        }
                        // State 1 is what completeVideoEncode waits for. It is set and both
                        // threads are started even if the codec or muxer setup above failed.
                        encoder3.state = 1;
                        (encoder3.thread = new Thread(encoder3.finishTask)).setName("EncodeThread");
                        encoder3.thread.start();
                        new Thread(new FrameWorkerTask(encoder3)).start();
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the Surface.ROTATION_* constants to degrees. Any value other than ROTATION_90,
     * ROTATION_180 or ROTATION_270 counts as 0.
     */
    public final int getDisplayRotation() {
        // startNewSession uses the degrees to compute the core's rotation angle, and onCreate uses
        // them to pick the landscape variant and screenOrientation.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90) {
            return 90;
        }
        if (rotation == Surface.ROTATION_180) {
            return 180;
        }
        if (rotation != Surface.ROTATION_270) {
            return 0;
        }
        return 270;
    }

    /**
     * The flash counts as on when the screen-light flag is set or when the camera request's
     * FLASH_MODE is FLASH_MODE_TORCH.
     */
    public final boolean isFlashOn() {
        if (!this.screenLightOn) {
            // Before the camera session has a request builder, this is null, and only the
            // screen-light flag can make the result true.
            CaptureRequest.Builder builder = this.cameraFragment.previewRequestBuilder;
            if (builder != null) {
                Integer flashMode = builder.get(CaptureRequest.FLASH_MODE);
                if (flashMode != null && flashMode.equals(CaptureRequest.FLASH_MODE_TORCH)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void onSwitchCameraRequested() {
        FaceSdkManager.getInstance().logger.info("Click on swap button in parent activity");
        this.uiFragment.setLightOn(false);
        setLightState(false);
        int previousCameraId = this.activeCameraId - 1;
        this.activeCameraId = previousCameraId;
        if (previousCameraId < 0) {
            this.activeCameraId = this.cameraCount - 1;
        }
        this.ignoreFrames = true;
        CameraPreviewFragment cameraPreviewFragment = this.cameraFragment;
        int cameraId = this.activeCameraId;
        // The old camera is stopped and closed before the new id is stored, so
        // startBackgroundThreads opens the newly chosen camera. Pending messages on the fragment's
        // handler are dropped first.
        cameraPreviewFragment.mainHandler.removeCallbacksAndMessages(null);
        CameraFragmentBase cameraFragmentBase = (CameraFragmentBase) cameraPreviewFragment;
        cameraFragmentBase.isStarted = false;
        cameraFragmentBase.setFlash(false);
        cameraPreviewFragment.closeCamera();
        cameraFragmentBase.cameraId = cameraId;
        cameraFragmentBase.startBackgroundThreads();
    }

    @Override
    public void onComplete() {
        if (this.orientationLocked) {
            // SCREEN_ORIENTATION_LOCKED freezes whatever orientation the screen has at that
            // moment.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        FaceSdkManager.getInstance().logger.info("Face detection completed");
        this.viewHolder.faceArea.hideIcon();
        this.viewHolder.animationView.hideAnimation();
        this.viewHolder.faceArea.setFaceHoldStill(false);
        this.ignoreFrames = true;
        this.sessionController.pause();
        this.encodingReady = false;
        this.viewHolder.statusContainer.setVisibility(View.INVISIBLE);
        this.viewHolder.faceContainer.setVisibility(View.INVISIBLE);
        this.viewHolder.resultContainer.setVisibility(View.VISIBLE);
        completeVideoEncode();
    }

    @Override
    public void onCameraReady() {
        CameraFragmentBase cameraFragmentBase = this.cameraFragment;
        int usingFrontCamera = cameraFragmentBase.usingFrontCamera;
        if (usingFrontCamera == 0 && !cameraFragmentBase.flashSupported) {
            View lightButton = this.uiFragment.lightButton;
            if (lightButton != null) {
                lightButton.setVisibility(View.GONE);
            }
        } else {
            if (usingFrontCamera == 1) {
                this.uiFragment.setLightOn(true);
                if (isFrontCamera()) {
                    View lightButton = this.uiFragment.lightButton;
                    if (lightButton != null) {
                        lightButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
            boolean showLight = this.activityConfig == null || this.activityConfig.showLightButton;
            View lightButton = this.uiFragment.lightButton;
            if (lightButton != null) {
                lightButton.setVisibility(showLight ? View.VISIBLE : View.INVISIBLE);
            }
        }
        boolean showBack = this.activityConfig == null || this.activityConfig.showBackButton;
        View backButton = this.uiFragment.backButton;
        if (backButton != null) {
            backButton.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        }
        boolean showSwitchCamera = this.activityConfig == null || this.activityConfig.showSwitchCameraButton;
        View switchCameraButton = this.uiFragment.switchCameraButton;
        if (switchCameraButton != null) {
            switchCameraButton.setVisibility(showSwitchCamera ? View.VISIBLE : View.INVISIBLE);
        }
        FaceSdkManager.getInstance().getUiCustomization().getLiveData().observe(this, this.themeObserver);
    }

    @Override
    public void onCloseRequested() {
        FaceSdkManager.getInstance().logger.info("Called click on close button in parent activity");
        this.videoStatus = 1;
        LivenessDetector livenessDetector = this.sessionController;
        if (livenessDetector != null) {
            livenessDetector.state.aborted = true;
        }
        completeVideoEncode();
    }

    @Override
    public final void finish() {
        super.finish();
        this.finishRequested = true;
    }

    /**
     * Decides whether a finished video is sent now or parked in pendingVideos under its key. It is
     * sent right away when queueing is on, when sendNow is true, or when the stored entry for the
     * key equals the key itself.
     */
    public void onVideoEncodeFinished(VideoEncoder videoEncoder, String outputPath, int tryId, String videoFileName, boolean sendNow) {
        FaceSdkManager.getInstance().logger.info("Encoding finished, output file: " + outputPath);
        // storedPath is whatever was parked under this file name by an earlier call, normally an
        // output path.
        String storedPath = (String) this.pendingVideos.get(videoFileName);
        if (isQueueingEnabled() || ((storedPath != null && storedPath.equals(videoFileName)) || sendNow)) {
            sendLivenessVideo(videoEncoder, outputPath, videoFileName, tryId);
        } else {
            FaceSdkManager.getInstance().logger.info("Put video to queue");
            this.pendingVideos.put(videoFileName, outputPath);
        }
    }

    /**
     * Does nothing when the file does not exist. The flag is the encoder's stopStatus, which
     * completeVideoEncode copied from videoStatus. The upload runs on a new single-thread executor
     * that is shut down right after the task is submitted, so the task still runs but the executor
     * takes no further work.
     */
    public void sendLivenessVideo(VideoEncoder videoEncoder, String path, String videoFileName, int tryId) {
        FaceSdkManager.getInstance().logger.info("Send liveness video");
        File file = new File(path);
        if (file.exists()) {
            String sessionId = getSessionId();
            RemoteLivenessSession remoteLivenessSession = this.uploadManager;
            int flag = videoEncoder.stopStatus;
            FaceSdkManager.getInstance().logger.info("Start uploading liveness video with flag state: ".concat(String.valueOf(flag)));
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new LivenessVideoUploader(remoteLivenessSession, file, flag, videoEncoder.fixedVideoSize, videoFileName, sessionId, tryId));
            executor.shutdown();
        }
    }

    /**
     * Removes the observers first so that no theme update reaches the finishing activity. It then
     * sends the result to the callback once, clears the callback, resets the manager's detecting
     * flag and log directory, stops logging and finishes. A second call finds no callback and
     * sends nothing.
     */
    public final void notifyClientAndFinish(CaptureResult2 result) {
        FaceSdkManager.getInstance().logger.info("Notify client and finish activity");
        onTeardown();
        FaceSdkManager instance = FaceSdkManager.getInstance();
        FaceSdkResultSender callback = instance.detectionCallback;
        if (callback != null) {
            callback.sendStatusResult(result);
        }
        instance.detectionCallback = null;
        instance.detecting = false;
        instance.logDir = null;
        instance.stopLogging();
        finish();
    }

    @Override
    public void onBackPressed() {
        FaceSdkManager.getInstance().finishActivity(this);
        LivenessDetector livenessDetector = this.sessionController;
        if (livenessDetector != null) {
            livenessDetector.state.aborted = true;
        }
        this.videoStatus = 1;
        completeVideoEncode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FaceSdkManager.getInstance().logger.info("onCreate in parent activity");
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The config arrives as the "configuration" parcelable extra. Without it, every
            // config-driven choice below uses its default.
            this.activityConfig = (ActivityConfig) intent.getParcelableExtra("configuration");
        }
        ActivityConfig config = this.activityConfig;
        // With no orientations configured, the screen is locked to portrait.
        if (config == null || config.orientations == null || config.orientations.length <= 0) {
            this.screenOrientation = 0;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // The two flags decide the branch. For example, if orientations lists only LANDSCAPE
            // and the display is at 270 degrees, the screen is set to reverse landscape and
            // screenOrientation to 1.
            boolean landscapeAllowed = Arrays.asList(config.orientations).contains(OrientationMode.LANDSCAPE);
            boolean portraitAllowed = Arrays.asList(this.activityConfig.orientations).contains(OrientationMode.PORTRAIT);
            int displayRotation = getDisplayRotation();
            // Portrait only: portrait is locked. Both or neither: the orientation is left
            // unspecified and the current rotation picks screenOrientation. Landscape only:
            // reverse landscape at 270, otherwise landscape.
            if (portraitAllowed && !landscapeAllowed) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                this.screenOrientation = 0;
            } else if (portraitAllowed || !landscapeAllowed) {
                this.orientationLocked = true;
                FaceSdkManager.getInstance().logger.info("orientation " + displayRotation);
                // With a free orientation, a display at 270 gives 1, one at 90 gives 2, and 0 or
                // 180 give 0.
                if (displayRotation == 270) {
                    this.screenOrientation = 1;
                } else if (displayRotation == 90) {
                    this.screenOrientation = 2;
                } else {
                    this.screenOrientation = 0;
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else if (displayRotation == 270) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                this.screenOrientation = 1;
            } else {
                this.screenOrientation = 2;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            this.initialRotation = displayRotation;
        }
        // Each required view is looked up in turn, and missingId or missingControlId holds the id
        // being checked. If any view is missing, the throw at the end names that resource.
        View layout = getLayoutInflater().inflate(2131427365, null, false);
        int missingId = 2131230805;
        findViews:
        {
            AnimationSurfaceView animationSurfaceView = (AnimationSurfaceView) ViewBindings.findChildViewById(layout, 2131230805);
            if (animationSurfaceView != null) {
                missingId = 2131230828;
                ConstraintLayout cameraLayout = (ConstraintLayout) ViewBindings.findChildViewById(layout, 2131230828);
                if (cameraLayout != null) {
                    missingId = 2131230829;
                    FrameLayout faceContainer = (FrameLayout) ViewBindings.findChildViewById(layout, 2131230829);
                    if (faceContainer != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) layout;
                        missingId = 2131230850;
                        LinearLayout lowerLayout = (LinearLayout) ViewBindings.findChildViewById(layout, 2131230850);
                        if (lowerLayout != null) {
                            missingId = 2131230855;
                            if (((TextView) ViewBindings.findChildViewById(layout, 2131230855)) != null) {
                                missingId = 2131230885;
                                FaceAreaView faceAreaView = (FaceAreaView) ViewBindings.findChildViewById(layout, 2131230885);
                                if (faceAreaView != null) {
                                    missingId = 2131231029;
                                    View controlsView = ViewBindings.findChildViewById(layout, 2131231029);
                                    if (controlsView != null) {
                                        int missingControlId = 2131230764;
                                        ImageView captionIcon = (ImageView) ViewBindings.findChildViewById(controlsView, 2131230764);
                                        if (captionIcon != null) {
                                            missingControlId = 2131230765;
                                            TextView captionText = (TextView) ViewBindings.findChildViewById(controlsView, 2131230765);
                                            if (captionText != null) {
                                                missingControlId = 2131230830;
                                                ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(controlsView, 2131230830);
                                                if (infoIcon != null) {
                                                    missingControlId = 2131230831;
                                                    TextView infoText = (TextView) ViewBindings.findChildViewById(controlsView, 2131230831);
                                                    if (infoText != null) {
                                                        missingControlId = 2131230879;
                                                        if (((Guideline) ViewBindings.findChildViewById(controlsView, 2131230879)) != null) {
                                                            missingControlId = 2131230882;
                                                            ImageButton iconButton = (ImageButton) ViewBindings.findChildViewById(controlsView, 2131230882);
                                                            if (iconButton != null) {
                                                                missingControlId = 2131230889;
                                                                if (((LinearLayout) ViewBindings.findChildViewById(controlsView, 2131230889)) != null) {
                                                                    missingControlId = 2131230893;
                                                                    TextView ctaText = (TextView) ViewBindings.findChildViewById(controlsView, 2131230893);
                                                                    if (ctaText != null) {
                                                                        missingControlId = 2131230903;
                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(controlsView, 2131230903);
                                                                        if (titleText != null) {
                                                                            missingControlId = 2131230916;
                                                                            ImageView subtitleIcon = (ImageView) ViewBindings.findChildViewById(controlsView, 2131230916);
                                                                            if (subtitleIcon != null) {
                                                                                missingControlId = 2131230917;
                                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(controlsView, 2131230917);
                                                                                if (subtitleText != null) {
                                                                                    missingControlId = 2131230939;
                                                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(controlsView, 2131230939)) != null) {
                                                                                        missingControlId = 2131231004;
                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(controlsView, 2131231004)) != null) {
                                                                                            missingControlId = 2131231026;
                                                                                            Button actionButton = (Button) ViewBindings.findChildViewById(controlsView, 2131231026);
                                                                                            if (actionButton != null) {
                                                                                                missingControlId = 2131231027;
                                                                                                if (((Guideline) ViewBindings.findChildViewById(controlsView, 2131231027)) != null) {
                                                                                                    missingControlId = 2131231061;
                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(controlsView, 2131231061)) != null) {
                                                                                                        // The controls binding is filled only after all of
                                                                                                        // its child views have been found.
                                                                                                        CaptureControlsBinding controls = new CaptureControlsBinding();
                                                                                                        controls.root = (ConstraintLayout) controlsView;
                                                                                                        controls.captionIcon = captionIcon;
                                                                                                        controls.captionText = captionText;
                                                                                                        controls.infoIcon = infoIcon;
                                                                                                        controls.infoText = infoText;
                                                                                                        controls.iconButton = iconButton;
                                                                                                        controls.ctaText = ctaText;
                                                                                                        controls.titleText = titleText;
                                                                                                        controls.subtitleIcon = subtitleIcon;
                                                                                                        controls.subtitleText = subtitleText;
                                                                                                        controls.actionButton = actionButton;
                                                                                                        missingId = 2131231079;
                                                                                                        FrameLayout resultContainer = (FrameLayout) ViewBindings.findChildViewById(layout, 2131231079);
                                                                                                        if (resultContainer != null) {
                                                                                                            missingId = 2131231080;
                                                                                                            ConstraintLayout primaryCustomContainer = (ConstraintLayout) ViewBindings.findChildViewById(layout, 2131231080);
                                                                                                            if (primaryCustomContainer != null) {
                                                                                                                missingId = 2131231081;
                                                                                                                ConstraintLayout secondaryCustomContainer = (ConstraintLayout) ViewBindings.findChildViewById(layout, 2131231081);
                                                                                                                if (secondaryCustomContainer != null) {
                                                                                                                    missingId = 2131231082;
                                                                                                                    FrameLayout statusContainer = (FrameLayout) ViewBindings.findChildViewById(layout, 2131231082);
                                                                                                                    if (statusContainer != null) {
                                                                                                                        // Reaching this point means every required view
                                                                                                                        // exists. The binding becomes the source for all
                                                                                                                        // later view access, such as faceArea, animationView
                                                                                                                        // and the containers.
                                                                                                                        this.viewHolder = new CaptureLayoutBinding(rootLayout, animationSurfaceView, cameraLayout, faceContainer, rootLayout, lowerLayout, faceAreaView, controls, resultContainer, primaryCustomContainer, secondaryCustomContainer, statusContainer);
                                                                                                                        this.pendingVideos = new HashMap();
                                                                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                                                                                            // On Android 10 and later the root view's insets are
                                                                                                                            // applied through SystemUiCompat before the content
                                                                                                                            // is set.
                                                                                                                            SystemUiCompat.applyRootInsets(getWindow().getDecorView().getRootView());
                                                                                                                        }
                                                                                                                        setContentView(this.viewHolder.root);
                                                                                                                        if (intent != null) {
                                                                                                                            ActivityConfig cameraConfig = this.activityConfig;
                                                                                                                            if (cameraConfig != null) {
                                                                                                                                // The configured starting camera is stored here and
                                                                                                                                // checked against the camera count below.
                                                                                                                                // showToolbar set to false hides statusContainer,
                                                                                                                                // which is also the container the overlay fragment
                                                                                                                                // is added to.
                                                                                                                                this.activeCameraId = cameraConfig.initialCameraId;
                                                                                                                                if (!cameraConfig.showToolbar) {
                                                                                                                                    this.viewHolder.statusContainer.setVisibility(View.GONE);
                                                                                                                                }
                                                                                                                            }
                                                                                                                            // Both extras default to true, so an intent without
                                                                                                                            // them proceeds to open the camera.
                                                                                                                            if (!intent.getBooleanExtra("PermissionGranted", true)) {
                                                                                                                                onCameraError(CameraError.CAMERA_NO_PERMISSION);
                                                                                                                                return;
                                                                                                                            }
                                                                                                                            if (!intent.getBooleanExtra("AnyCameraAvailable", true)) {
                                                                                                                                onCameraError(CameraError.CAMERA_NOT_AVAILABLE);
                                                                                                                                return;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        // The loop stops early only when no camera id was
                                                                                                                        // configured and the current camera faces the front.
                                                                                                                        // If an id was configured, it runs to the end and
                                                                                                                        // frontCameraId becomes -1. With no configured id
                                                                                                                        // and cameras [back, front], the result is 1. A
                                                                                                                        // configured id of 5 with two cameras is replaced by
                                                                                                                        // -1.
                                                                                                                        this.cameraCount = Camera.getNumberOfCameras();
                                                                                                                        int frontCameraId = 0;
                                                                                                                        while (true) {
                                                                                                                            if (frontCameraId >= this.cameraCount) {
                                                                                                                                frontCameraId = -1;
                                                                                                                                break;
                                                                                                                            }
                                                                                                                            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                                                                                                                            Camera.getCameraInfo(frontCameraId, cameraInfo);
                                                                                                                            if (this.activeCameraId != -1 || cameraInfo.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                                                                                                                                frontCameraId++;
                                                                                                                            } else {
                                                                                                                                break;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        int configuredId = this.activeCameraId;
                                                                                                                        if (configuredId < 0 || configuredId >= this.cameraCount) {
                                                                                                                            this.activeCameraId = frontCameraId;
                                                                                                                        }
                                                                                                                        this.viewHolder.faceArea.setBackgroundOverlayTransparent(false);
                                                                                                                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                                                                                                                        // Fragments the FragmentManager already holds, for
                                                                                                                        // example after recreation, are found by their tags
                                                                                                                        // and reused. Only missing ones are created and
                                                                                                                        // added.
                                                                                                                        this.cameraFragment = (CameraPreviewFragment) supportFragmentManager.findFragmentByTag("cameraFragmentTag");
                                                                                                                        this.uiFragment = (CameraOverlayFragment) supportFragmentManager.findFragmentByTag("uiTag");
                                                                                                                        if (this.cameraFragment == null) {
                                                                                                                            this.cameraFragment = new CameraPreviewFragment();
                                                                                                                            // The chosen id is stored as a string in
                                                                                                                            // DeviceInfo.cameraId and passed to the new fragment
                                                                                                                            // as its "cameraID" argument. The fragment goes into
                                                                                                                            // the face container.
                                                                                                                            DeviceInfo.cameraId = String.valueOf(this.activeCameraId);
                                                                                                                            Bundle arguments = new Bundle();
                                                                                                                            arguments.putInt("cameraID", this.activeCameraId);
                                                                                                                            this.cameraFragment.setArguments(arguments);
                                                                                                                            FragmentTransaction cameraTransaction = supportFragmentManager.beginTransaction();
                                                                                                                            cameraTransaction.add(2131230829, this.cameraFragment, "cameraFragmentTag");
                                                                                                                            cameraTransaction.commit();
                                                                                                                        }
                                                                                                                        if (this.uiFragment == null) {
                                                                                                                            // A custom overlay class from the config is built
                                                                                                                            // through its public no-argument constructor. Any of
                                                                                                                            // the four caught reflection errors is logged, and
                                                                                                                            // the default CameraScreenFragment is used instead.
                                                                                                                            Class uiClass = this.activityConfig != null ? this.activityConfig.uiClass : null;
                                                                                                                            if (uiClass != null) {
                                                                                                                                try {
                                                                                                                                    this.uiFragment = (CameraOverlayFragment) uiClass.getConstructor(new Class[0]).newInstance(new Object[0]);
                                                                                                                                } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                                                                                                                                    FaceSdkManager.getInstance().logger.logException(e);
                                                                                                                                }
                                                                                                                            }
                                                                                                                            if (this.uiFragment == null) {
                                                                                                                                this.uiFragment = new CameraScreenFragment();
                                                                                                                            }
                                                                                                                            FragmentTransaction uiTransaction = supportFragmentManager.beginTransaction();
                                                                                                                            uiTransaction.add(2131231082, this.uiFragment, "uiTag");
                                                                                                                            uiTransaction.commit();
                                                                                                                        }
                                                                                                                        getApplicationContext();
                                                                                                                        int scenario = getScenario();
                                                                                                                        LivenessStateCallback sdkInstance = getSdkInstance();
                                                                                                                        this.sessionController = new LivenessDetector(scenario, sdkInstance);
                                                                                                                        CameraFragmentBase fragment = this.cameraFragment;
                                                                                                                        // The camera fragment is asked for a 1280x720
                                                                                                                        // preview. Its size-selection mode is 3 on Android
                                                                                                                        // 8.0 and later and 4 before that.
                                                                                                                        fragment.targetWidth = 1280;
                                                                                                                        fragment.targetHeight = 720;
                                                                                                                        fragment.sizeSelectionMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 3 : 4;
                                                                                                                        // The localization is taken from the manager's
                                                                                                                        // reference when one is set. Otherwise it stays
                                                                                                                        // null, and that null is passed to every
                                                                                                                        // getLocalizedString call below.
                                                                                                                        Reference localizationRef = FaceSdkManager.getInstance().localizationRef;
                                                                                                                        if (localizationRef != null) {
                                                                                                                            this.localization = (ResponseJson) localizationRef.get();
                                                                                                                        }
                                                                                                                        ((TextView) this.viewHolder.controls.titleText).setText(FaceSdkManager.getInstance().getLocalizedString(this, this.localization, 2131689554));
                                                                                                                        ((TextView) this.viewHolder.controls.ctaText).setText(FaceSdkManager.getInstance().getLocalizedString(this, this.localization, 2131689562));
                                                                                                                        ((TextView) this.viewHolder.controls.subtitleText).setText(FaceSdkManager.getInstance().getLocalizedString(this, this.localization, 2131689563));
                                                                                                                        ((TextView) this.viewHolder.controls.captionText).setText(FaceSdkManager.getInstance().getLocalizedString(this, this.localization, 2131689564));
                                                                                                                        ((TextView) this.viewHolder.controls.infoText).setText(FaceSdkManager.getInstance().getLocalizedString(this, this.localization, 2131689561));
                                                                                                                        ((Button) this.viewHolder.controls.actionButton).setText(FaceSdkManager.getInstance().getLocalizedString(this, this.localization, 2131689553));
                                                                                                                        // The animation SurfaceView is drawn on top of the
                                                                                                                        // window, so it sits above the camera preview and
                                                                                                                        // the face area.
                                                                                                                        this.viewHolder.animationView.setZOrderOnTop(true);
                                                                                                                        String serviceUrl = FaceSdkManager.getInstance().serviceUrl;
                                                                                                                        // When an intent carries a serviceUrl extra, it
                                                                                                                        // replaces the manager's value. A null value then
                                                                                                                        // falls back to the built-in default.
                                                                                                                        if (intent != null && intent.getStringExtra("serviceUrl") != null) {
                                                                                                                            serviceUrl = intent.getStringExtra("serviceUrl");
                                                                                                                        }
                                                                                                                        if (serviceUrl == null) {
                                                                                                                            Objects.requireNonNull(FaceSdkManager.getInstance());
                                                                                                                            serviceUrl = "https://api.vendor.example";
                                                                                                                        }
                                                                                                                        // The wrapper's slots hold the service URL, the
                                                                                                                        // request headers, the configuration and the request
                                                                                                                        // sender. Headers and configuration stay unset when
                                                                                                                        // the manager has no reference for them.
                                                                                                                        ResponseWrapper responseWrapper = new ResponseWrapper(0);
                                                                                                                        responseWrapper.first = serviceUrl;
                                                                                                                        responseWrapper.fourth = new RequestSender();
                                                                                                                        Reference requestHeadersRef = FaceSdkManager.getInstance().requestHeadersRef;
                                                                                                                        if (requestHeadersRef != null) {
                                                                                                                            responseWrapper.second = (RequestJson) requestHeadersRef.get();
                                                                                                                        }
                                                                                                                        Reference configurationRef = FaceSdkManager.getInstance().configurationRef;
                                                                                                                        if (configurationRef != null) {
                                                                                                                            responseWrapper.third = (ConfigHolder) configurationRef.get();
                                                                                                                        }
                                                                                                                        this.uploadManager = new RemoteLivenessSession(responseWrapper);
                                                                                                                        // A second listener, ResultCallback with mode 1, is
                                                                                                                        // bound to this activity's lifecycle. It is separate
                                                                                                                        // from themeObserver, which onCameraReady attaches.
                                                                                                                        LiveData liveData = (MutableLiveData) FaceSdkManager.getInstance().getUiCustomization().liveData;
                                                                                                                        if (liveData != null) {
                                                                                                                            liveData.observe(this, new ResultCallback(this, 1));
                                                                                                                        }
                                                                                                                        return;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        break findViews;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The control lookups use their own id variable, so the
                                        // message names the missing control inside the controls
                                        // view.
                                        throw new NullPointerException("Missing required view with ID: ".concat(controlsView.getResources().getResourceName(missingControlId)));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a top-level view is missing. missingId holds the id that failed, and its
        // resource name is put into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        releaseActivity();
        this.mainHandler.removeCallbacksAndMessages(null);
        LivenessDetector livenessDetector = this.sessionController;
        if (livenessDetector != null) {
            livenessDetector.state.aborted = true;
        }
    }

    @Override
    public void onPause() {
        FaceSdkManager.getInstance().logger.info("onPause in base activity");
        unregisterFaceReceiver();
        this.viewHolder.animationView.hideAnimation();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = this.savedBrightness;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onResume() {
        FaceSdkManager.getInstance().logger.info("onResume in base activity");
        if (this.finishRequested) {
            super.onResume();
            finish();
            return;
        }
        registerFaceReceiver();
        FaceSdkManager.getInstance().logger.info("screen brightness");
        this.savedBrightness = getWindow().getAttributes().screenBrightness;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // The system UI flags are set again each time the window gains focus, the same as on
        // resume.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            View rootView = getWindow().getDecorView();
            if (rootView != null) {
                rootView.setSystemUiVisibility(5894);
            }
        }
    }

    /**
     * A camera with flash that is not the front camera uses the torch and returns without touching
     * screenLightOn or the views. Otherwise the screen is lit: the window goes to brightness 1.0,
     * or back to savedBrightness when the light is off, and the overlay's theme, the face area and
     * the overlay background color are updated. Without a host on the overlay, only the brightness
     * and theme steps are skipped.
     */
    public final void setLightState(boolean lightOn) {
        CameraPreviewFragment cameraPreviewFragment = this.cameraFragment;
        if (cameraPreviewFragment.flashSupported && cameraPreviewFragment.usingFrontCamera != 1) {
            cameraPreviewFragment.setFlash(lightOn);
            return;
        }
        boolean flashOn = true;
        this.screenLightOn = lightOn;
        CameraOverlayFragment cameraOverlayFragment = this.uiFragment;
        float savedBrightness = this.savedBrightness;
        Object host = cameraOverlayFragment.host;
        if (host == null) {
            FaceSdkManager.getInstance().logger.warn("BaseUiFragment#UiListener interface is not implemented in Activity");
        } else {
            Activity hostActivity = cameraOverlayFragment.getHostActivity();
            if (hostActivity != null) {
                WindowManager.LayoutParams attributes = hostActivity.getWindow().getAttributes();
                // isFlashOn reads screenLightOn, which was just set, so the new state decides the
                // brightness.
                if (!((BaseCameraActivity) host).isFlashOn()) {
                    flashOn = false;
                }
                float brightness = 1.0f;
                if (!flashOn) {
                    brightness = savedBrightness;
                }
                attributes.screenBrightness = brightness;
                hostActivity.getWindow().setAttributes(attributes);
            }
            // The overlay receives the new flash state so that it can switch its screen theme for
            // the lit or unlit screen.
            cameraOverlayFragment.applyScreenTheme(((BaseCameraActivity) host).isFlashOn());
        }
        this.viewHolder.faceArea.setLightState(lightOn);
        CaptureLayoutBinding captureLayoutBinding = this.viewHolder;
        // The background behind the overlay takes the face area's overlay color, which is read
        // after the face area's light state has been updated.
        captureLayoutBinding.overlayBackground.setBackgroundColor(captureLayoutBinding.faceArea.getOverlayColor());
    }

    public abstract String getDeviceOrientationJson();

    /**
     * Passed to the detector in onCreate and sent to the core as scenario - 1 in startNewSession,
     * where a value of 0 throws.
     */
    public abstract int getScenario();

    /**
     * Passed to the LivenessDetector constructor in onCreate as its state callback.
     */
    public abstract LivenessStateCallback getSdkInstance();

    /**
     * Read each time a video upload starts, and sent with the file.
     */
    public abstract String getSessionId();

    /**
     * The normal timeout in seconds, or null. startNewSession sends it as "normalTimeoutMs" after
     * truncating to whole milliseconds.
     */
    public abstract Float getNormalTimeoutSec();

    /**
     * Sent as "minBrightness" when not null.
     */
    public abstract Integer getMinBrightness();

    /**
     * Sent as "minHoldStillFraction" when not null.
     */
    public abstract Float getMinHoldStillFraction();

    /**
     * Sent as "messageQueueSize" when not null.
     */
    public abstract Integer getMessageQueueSize();

    /**
     * The hold-still timeout in seconds, or null. It is sent as "holdStillNormalTimeoutMs" in
     * whole milliseconds.
     */
    public abstract Float getHoldStillTimeoutSec();

    /**
     * Read once per encoder start. The name travels with the encode callback and is the key used
     * in pendingVideos.
     */
    public abstract String getVideoFileName();

    /**
     * Passed to each new encoder. When true, onVideoEncodeFinished uploads every finished video
     * right away instead of parking it.
     */
    public abstract boolean isQueueingEnabled();

    /**
     * Checked in onCameraReady when the front camera is active, to decide whether the light button
     * starts out invisible.
     */
    public abstract boolean isFrontCamera();

    /**
     * onCreate calls this for a denied permission or an unavailable camera, before any fragment or
     * detector exists.
     */
    public abstract void onCameraError(CameraError cameraError);

    /**
     * startNewSession reports NEW_SESSION through this before it calls the core.
     */
    public abstract void onSessionStatus(CaptureEvent captureEvent);

    public abstract void onFinishRequested();
}
