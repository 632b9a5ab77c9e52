/*
 * Holds one detection result; CaptureTask gets it from CoreBridge.parseDetectionState and only
 * tests it for null.
 */
package app.liveness;

import android.graphics.RectF;

import app.session.SessionWrapper;

public final class DetectionState {

    public ProcessingStage stage;
    public int currentSector;
    public RectF faceBounds;
    public int frameStatus;
    public FeedbackMessage feedbackMessage;
    public int targetSector;
    public SessionWrapper detectionResult;
    public float progress;
    public String statusText;
    public String[] faceFlags;
}
