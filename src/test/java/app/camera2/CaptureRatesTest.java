package app.camera2;

import static org.junit.Assert.assertEquals;

import android.util.Rational;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The capture-to-encode rate rule of the video recorder. */
@RunWith(RobolectricTestRunner.class)
public class CaptureRatesTest
{
    @Test
    public void encodeRateScalesByValidRatioAndIgnoresInvalidOnes()
    {
        // 30 x 1/2 = 15.
        assertEquals(15, CaptureRates.scaleByRatio(30, new Rational(1, 2)));
        assertEquals(30, CaptureRates.scaleByRatio(30, null));
        // A null, zero or infinite ratio leaves the rate unchanged.
        assertEquals(30, CaptureRates.scaleByRatio(30, Rational.ZERO));
        assertEquals(30, CaptureRates.scaleByRatio(30, Rational.POSITIVE_INFINITY));
        // A negative ratio is applied as given: 30 x -1 = -30.
        assertEquals(-30, CaptureRates.scaleByRatio(30, new Rational(-1, 1)));
    }
}
