package detection;

import android.graphics.Rect;

import java.util.ArrayList;

/**
 * One face the detect call found: its quality checks, attributes, landmarks, the cropped face
 * (Base64), and its rectangle in the sent and in the original image.
 */
public final class FaceDetection {
    /**
     * Raw lists: detectionToJson casts their elements to QualityEntry, FaceAttribute and Point, so
     * other element types throw ClassCastException there.
     */
    public final ArrayList quality;
    public final ArrayList attributes;
    public final ArrayList landmarks;
    public final String crop;
    /**
     * The rectangle in the sent image; originalRect is the one in the original image.
     */
    public final Rect roi;
    public final Rect originalRect;

    public FaceDetection(ArrayList quality, ArrayList attributes, ArrayList landmarks, String crop, Rect roi, Rect originalRect) {
        this.quality = quality;
        this.attributes = attributes;
        this.landmarks = landmarks;
        this.crop = crop;
        this.roi = roi;
        this.originalRect = originalRect;
    }
}
