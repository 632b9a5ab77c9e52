package app.liveness;

import android.graphics.RectF;

import app.session.SessionWrapper;

/**
 * Mutable holder for one frame's detection output; every field may be unset.
 */
public final class DetectionState {

    public ProcessingStage faceStatus;
    public int frameCount;
    public RectF faceBounds;
    public int frameStatus;
    public FeedbackMessage feedbackMessage;
    public int attemptCount;
    public SessionWrapper detectionResult;
    public float confidence;
    public String statusText;
    public String[] faceFlags;
}
