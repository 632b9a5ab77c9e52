/*
 * Lists aspect ratio choices, each with a fixed raw code from 0 to 3 that matches its ordinal; the
 * static block builds the Companion and an entries list from values().
 */
package app.tasks;

public enum AspectRatio {
    RATIO16TO9(0),
    RATIO4TO3(1),
    RATIO_DEFAULT(2),
    UNKNOWN(3);
    
    private static final kotlin.enums.EnumEntries $ENTRIES;
    public static final AspectRatioCompanion Companion;
    private final int raw;

    static {
        Companion = new AspectRatioCompanion();
        AspectRatio[] values = values();
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values);
    }

    AspectRatio(int raw) {
        this.raw = raw;
    }

    public final int getRaw() {
        return this.raw;
    }
}
