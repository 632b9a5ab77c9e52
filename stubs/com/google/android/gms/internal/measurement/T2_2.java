// Stand-in for the measurement library's outlined string helpers (optimiser name T2_2): replacement written from its callers.
package com.google.android.gms.internal.measurement;

public final class T2_2 {
    private T2_2() {
    }

    public static String e(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder h(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }
}
