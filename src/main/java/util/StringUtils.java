package util;

/**
 * Outlined string building shared by toString methods.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String finishWith(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
