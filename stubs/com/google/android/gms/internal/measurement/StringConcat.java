// Stand-in for the measurement library's outlined string helpers: replacement written from its callers.
package com.google.android.gms.internal.measurement;

public final class StringConcat {
    private StringConcat() {
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder between(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }
}
