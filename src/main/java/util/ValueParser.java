package util;

/**
 * Numbers from the configuration JSON, which may arrive as any numeric type.
 */
public final class ValueParser {
    private ValueParser() {
    }

    /** A duration in seconds; null stays null. */
    public static Float parseDuration(Object value) {
        // Any Number type works; a value that is not a Number throws ClassCastException.
        return value == null ? null : ((Number) value).floatValue();
    }

    public static int parseInt(Object value) {
        // Null throws; fractions are truncated, so 2.9 becomes 2.
        return ((Number) value).intValue();
    }
}
