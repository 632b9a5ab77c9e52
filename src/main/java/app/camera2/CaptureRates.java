/*
 * Scales a capture rate by a rational ratio. A null ratio returns the rate unchanged. A ratio of
 * NaN, zero or either infinity also returns the rate unchanged, after logging a warning.
 */
package app.camera2;

import android.util.Rational;
import checks.ContractChecks;
import numeric.MathUtils;

public abstract class CaptureRates {
    public static final boolean isInvalidRatio(Rational ratio) {
        return ContractChecks.equal(ratio, Rational.NaN) || ContractChecks.equal(ratio, Rational.ZERO) || ContractChecks.equal(ratio, Rational.NEGATIVE_INFINITY) || ContractChecks.equal(ratio, Rational.POSITIVE_INFINITY);
    }

    public static final int scaleByRatio(int captureRate, Rational ratio) {
        if (ratio == null) {
            return captureRate;
        }
        if (isInvalidRatio(ratio)) {
            Logger.warn("CaptureEncodeRates", "Invalid capture-to-encode ratio: " + ratio);
            return captureRate;
        }
        // For example, a ratio of 1/2 and a rate of 30 give the rounded product of 0.5 and 30,
        // which is 15.
        return MathUtils.round(ratio.floatValue() * captureRate);
    }
}
