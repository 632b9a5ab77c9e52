package detection;

import capture.CaptureResult2;

import codes.QualityGroup;
import codes.QualityResultStatus;

/**
 * One quality check of a detected face: its group and name, the outcome, the allowed range and
 * the measured value.
 */
public final class QualityEntry {
    public final QualityGroup group;
    public final String name;
    /**
     * Sent as an ordinal, so the enum order matters to the reply.
     */
    public final QualityResultStatus status;
    public final CaptureResult2 range;
    /**
     * A NaN value is left out of the JSON by detectionToJson.
     */
    public final double value;

    public QualityEntry(QualityGroup group, String name, QualityResultStatus status, CaptureResult2 range, double value) {
        this.group = group;
        this.name = name;
        this.status = status;
        this.range = range;
        this.value = value;
    }
}
