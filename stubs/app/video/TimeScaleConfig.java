// Stand-in for the camera video library's capture-to-encoder time scale: replacement written from its callers.
package app.video;

import android.util.Rational;

public final class TimeScaleConfig
{
    public final Rational ratio;

    public TimeScaleConfig(Rational ratio)
    {
        this.ratio = ratio;
    }
}
