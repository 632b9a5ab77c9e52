package app.liveness;

import android.graphics.Point;

/**
 * One guide oval from the core's session start, in frame pixels: its centre and its semi-axes.
 */
public final class OvalArea {
    /**
     * Both points are null until the session start fills them.
     */
    public Point axes;
    public Point center;
}
