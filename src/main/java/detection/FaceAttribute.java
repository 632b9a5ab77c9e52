package detection;

import capture.CaptureResult2;

import codes.FaceAttributeName;

/**
 * One attribute of a detected face: its value as text, or as a range, and the confidence.
 */
public final class FaceAttribute {
    public final FaceAttributeName name;
    public final String value;
    /**
     * May be NaN; detectionToJson then leaves the "confidence" key out.
     */
    public final double confidence;
    public final CaptureResult2 range;

    public FaceAttribute(FaceAttributeName name, String value, double confidence, CaptureResult2 range) {
        this.name = name;
        this.value = value;
        this.confidence = confidence;
        this.range = range;
    }
}
