package util;

/**
 * Outlined string building shared by toString methods.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Appends to the caller's builder, which keeps the added text, and returns the whole string.
     */
    public static String finishWith(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * The first part is copied into a new builder; a null first part throws.
     */
    public static String concat(CharSequence first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String appendPath(String base, String path) {
        // Plain concatenation: no separator is put between base and path.
        return base + path;
    }

    public static StringBuilder startPath(String base, String path) {
        return new StringBuilder(base).append(path);
    }

    public static String appendIdPath(StringBuilder sb, String id, String suffix) {
        return sb.append(id).append(suffix).toString();
    }

    public static StringBuilder startQuery(String url) {
        return new StringBuilder(url);
    }

    /**
     * Appends to the caller's builder; e.g. "1/", 3 and "" give "1/3".
     */
    public static String formatFraction(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
