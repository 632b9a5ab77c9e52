/*
 * Reads auto-exposure state, autofocus state, ISO, exposure time, frame duration and aperture from
 * each completed capture result, and logs them as a one-line summary. It copies the values into
 * fields of the CameraPreviewFragment it was built with, where the frame pipeline later reads them
 * to build detector metadata. It also counts how many frames in a row kept the same ISO, and
 * remembers the last AF state seen.
 */
package app.camera;

import app.log.Logger;

import util.StringUtils;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.text.DecimalFormat;

public final class CaptureStateCallback extends CameraCaptureSession.CaptureCallback {
    public final CameraPreviewFragment fragment;
    /**
     * Starts at -1, which no AF state constant uses, so the first non-null AF state always differs
     * from it and is stored.
     */
    public int lastAfState;

    public CaptureStateCallback(CameraPreviewFragment cameraPreviewFragment) {
        this.lastAfState = -1;
        this.fragment = cameraPreviewFragment;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession,
                                         CaptureRequest request,
                                         TotalCaptureResult result) {
        super.onCaptureCompleted(cameraCaptureSession, request, result);
        // Any key may be absent from a result, so each value is boxed and checked for null before
        // use. A missing exposure, aperture, ISO or frame duration leaves the fragment's previous
        // value in place.
        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        Integer iso = result.get(CaptureResult.SENSOR_SENSITIVITY);
        Long exposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        Long frameDuration = result.get(CaptureResult.SENSOR_FRAME_DURATION);
        Float aperture = result.get(CaptureResult.LENS_APERTURE);
        StringBuilder sb = new StringBuilder();
        if (iso != null) {
            sb.append("iso: ");
            sb.append(iso);
        }
        if (exposureTime != null) {
            sb.append(" | exposure time: ");
            long exposureNs = exposureTime.longValue();
            double seconds = exposureNs / 1.0E9d;
            // Long exposures as decimal seconds, short ones as a 1/x fraction
            sb.append(exposureNs > 100000000L ? new DecimalFormat("#.#").format(seconds) + "s"
                    : StringUtils.formatFraction(new StringBuilder(" 1/"), (int) ((1.0d / seconds) + 0.5d), "s"));
        }
        if (afState != null) {
            sb.append(" | af: ");
            sb.append(afState);
        }
        if (aperture != null) {
            sb.append(" | aperture: ");
            sb.append(aperture);
        }
        Logger.debug(sb.toString());
        // stableIsoFrames counts consecutive frames with an unchanged ISO; after more than three,
        // exposure is logged as settled. A missing ISO resets the count and stores 0.
        if (iso == null || iso != this.fragment.lastIso) {
            this.fragment.lastIso = iso != null ? iso : 0;
            this.fragment.stableIsoFrames = 0;
        } else {
            this.fragment.stableIsoFrames++;
            if (this.fragment.stableIsoFrames > 3) {
                Logger.debug("exposure completed");
            }
            this.fragment.lastIso = iso;
        }
        boolean focusing = false;
        // The focusing message depends only on the auto-exposure state being SEARCHING; the AF
        // state is not checked here.
        if (aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_SEARCHING) {
            focusing = true;
        }
        if (focusing) {
            Logger.debug("Camera is focusing");
        }
        if (exposureTime != null) {
            // Nanoseconds are stored as float seconds, so 33,333,333 ns becomes about 0.0333.
            this.fragment.exposureTime = ((float) exposureTime.longValue()) / 1.0E9f;
        }
        if (aperture != null) {
            this.fragment.aperture = aperture;
        }
        if (iso != null) {
            this.fragment.iso = iso;
        }
        if (frameDuration != null) {
            // Converted the same way as exposure time, so a 30 fps frame duration of 33,333,333 ns
            // is stored as about 0.0333 s.
            this.fragment.frameDuration = ((float) frameDuration.longValue()) / 1.0E9f;
            Logger.debug("mFrameDuration: " + this.fragment.frameDuration);
        }
        if (afState != null && afState != this.lastAfState) {
            this.lastAfState = afState;
        }
    }
}
