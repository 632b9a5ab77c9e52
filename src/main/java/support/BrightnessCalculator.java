package support;

/**
 * The scene's brightness value (APEX Bv = Av + Tv - Sv) from a frame's exposure time in seconds,
 * ISO and aperture f-number; null when one of them is unknown.
 */
public final class BrightnessCalculator {
    private BrightnessCalculator() {
    }

    public static Double calculate(Float exposureTime, Integer iso, Float aperture) {
        // The logarithms below need positive inputs, so a zero or negative value also gives null.
        if (exposureTime == null || iso == null || aperture == null || exposureTime <= 0 || iso <= 0 || aperture <= 0) {
            return null;
        }
        double av = 2 * log2(aperture);
        double tv = -log2(exposureTime);
        // Example: f/2, 1/60 s, ISO 100 gives 2 + 5.91 - 5 = 2.91.
        double sv = log2(iso / 3.125);
        return av + tv - sv;
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
