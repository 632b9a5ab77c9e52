/*
 * Face-capture screen built on a camera base class that also serves as its own liveness state
 * callback. It supplies fixed tuning values and config-derived timeouts to the base class. On
 * creation it reads a recording flag and shows a processing fragment. Once the camera is ready it
 * starts a session before frames are processed. Abort, failure, camera error, close and back each
 * build a CaptureResult2 carrying a FaceSdkException and hand it to notifyClientAndFinish, while
 * completion finalizes the session package instead; lastResult lets a camera error outlive later
 * close or back requests.
 */
package com.ralnevio.facesdk;

import app.face.BaseCameraActivity;

import capture.CaptureResult2;

import app.liveness.LivenessStateCallback;
import app.liveness.ProcessingFragment;
import app.liveness.ExtendedStateCallback;

import app.camera.CameraError;
import types.CaptureEvent;
import app.status.ErrorCode;

import face.errors.FaceSdkException;

import app.config.CaptureConfig;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import java.util.UUID;

/**
 * Liveness events reach this class's own onAbort, onFailure and onComplete, because getSdkInstance
 * returns this.
 */
public final class FaceCaptureActivity extends BaseCameraActivity implements ExtendedStateCallback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only by onCameraError; when non-null, onCloseRequested and onBackPressed report it instead of
     * a CANCEL error.
     */
    public CaptureResult2 lastResult;

    @Override
    public final Float getHoldStillTimeoutSec() {
        // Falls back to 1.5 seconds when there is no config or it leaves the timeout unset.
        Float holdStillTimeoutSec = this.activityConfig != null ? ((CaptureConfig) this.activityConfig).holdStillTimeoutSec : null;
        if (holdStillTimeoutSec != null) {
            return holdStillTimeoutSec;
        }
        return 1.5f;
    }

    @Override
    public final Integer getMessageQueueSize() {
        return 1;
    }

    @Override
    public final Integer getMinBrightness() {
        return -100000;
    }

    @Override
    public final Float getMinHoldStillFraction() {
        return 2.0f;
    }

    @Override
    public final int getScenario() {
        return 2;
    }

    @Override
    public final LivenessStateCallback getSdkInstance() {
        // Returning this activity routes the liveness state callbacks to the handlers below.
        return this;
    }

    @Override
    public final String getDeviceOrientationJson() {
        return null;
    }

    @Override
    public final String getVideoFileName() {
        return null;
    }

    @Override
    public final boolean isFrontCamera() {
        return false;
    }

    @Override
    public final boolean isQueueingEnabled() {
        return true;
    }

    @Override
    public final void onAbort() {
        // A liveness abort is reported as TIMEOUT, just like onFailure. lastResult is left alone,
        // so a later close or back reports CANCEL unless a camera error was recorded.
        FaceSdkException exception = new FaceSdkException(ErrorCode.TIMEOUT);
        CaptureResult2 result = new CaptureResult2(24, false);
        result.error = exception;
        notifyClientAndFinish(result);
    }

    @Override
    public final void onCameraError(CameraError cameraError) {
        // Any camera error other than CAMERA_NOT_AVAILABLE, including null, maps to
        // CAMERA_NO_PERMISSION.
        ErrorCode errorCode = ErrorCode.CAMERA_NO_PERMISSION;
        if (cameraError == CameraError.CAMERA_NOT_AVAILABLE) {
            errorCode = ErrorCode.CAMERA_NOT_AVAILABLE;
        }
        FaceSdkException exception = new FaceSdkException(errorCode);
        CaptureResult2 result = new CaptureResult2(24, false);
        result.error = exception;
        // Kept so that closing the screen later reports this error rather than a cancel.
        this.lastResult = result;
        notifyClientAndFinish(result);
    }

    @Override
    public final void onCameraReady() {
        // The base class handles camera readiness before a session is started here.
        super.onCameraReady();
        // If the session fails to start, the error is reported and the method returns without
        // clearing ignoreFrames.
        if (!startNewSession()) {
            FaceSdkException exception = new FaceSdkException(ErrorCode.SESSION_START_FAILED);
            CaptureResult2 result = new CaptureResult2(24, false);
            result.error = exception;
            notifyClientAndFinish(result);
            return;
        }
        // Frames are processed only after a session has started.
        this.ignoreFrames = false;
    }

    @Override
    public final void onComplete() {
        // The base class completion step runs before the session package is finalized.
        super.onComplete();
        // Face capture has no start model, so the package is finalized with null.
        this.sessionController.finalizePackage(null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Without an intent, encodingReady keeps its inherited value; with one, a missing extra
        // counts as true.
        if (intent != null) {
            this.encodingReady = intent.getBooleanExtra("DoRecordLiveness", true);
        }
        // A fresh fragment is created on each onCreate, including recreation after a configuration
        // change, and it replaces the previous one.
        ProcessingFragment processingFragment = new ProcessingFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Puts the processing fragment into the contentView container, replacing any fragment
        // there.
        transaction.replace(R.id.contentView, processingFragment, null);
        // Committed allowing state loss, so the fragment is attached even if state
        // was already saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onFailure() {
        FaceSdkException exception = new FaceSdkException(ErrorCode.TIMEOUT);
        CaptureResult2 result = new CaptureResult2(24, false);
        result.error = exception;
        notifyClientAndFinish(result);
    }

    @Override
    public final void onCloseRequested() {
        // The base class close handling runs first; the result reported afterwards depends on
        // lastResult.
        super.onCloseRequested();
        CaptureResult2 previousResult = this.lastResult;
        // A recorded camera error takes precedence, so the client sees the real cause instead of a
        // user cancel.
        if (previousResult != null) {
            notifyClientAndFinish(previousResult);
            return;
        }
        // With no earlier camera error, closing the screen counts as a user cancel.
        FaceSdkException exception = new FaceSdkException(ErrorCode.CANCEL);
        CaptureResult2 result = new CaptureResult2(24, false);
        result.error = exception;
        notifyClientAndFinish(result);
    }

    @Override
    public final void onSessionStatus(CaptureEvent captureEvent) {
    }

    @Override
    public final void onFinishRequested() {
    }

    @Override
    public final void onBackPressed() {
        // The logic matches onCloseRequested, so back and close report the same way.
        super.onBackPressed();
        CaptureResult2 previousResult = this.lastResult;
        if (previousResult != null) {
            notifyClientAndFinish(previousResult);
            return;
        }
        FaceSdkException exception = new FaceSdkException(ErrorCode.CANCEL);
        CaptureResult2 result = new CaptureResult2(24, false);
        result.error = exception;
        notifyClientAndFinish(result);
    }

    @Override
    public final Float getNormalTimeoutSec() {
        // May return null when there is no config or it does not set a normal timeout.
        return this.activityConfig != null ? ((CaptureConfig) this.activityConfig).normalTimeoutSec : null;
    }

    @Override
    public final String getSessionId() {
        // Each call returns a new random UUID, so a caller needing a stable session id must keep
        // the first value.
        return UUID.randomUUID().toString();
    }
}
