/*
 * Holds left and right eye positions as integer points.
 */
package app.liveness;

import android.graphics.Point;

public final class EyePoints {
    public Point leftEye;
    public Point rightEye;
}
