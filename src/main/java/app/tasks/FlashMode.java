/*
 * Lists the flash modes in declaration order, each with a fixed raw code from 0 to 2; the static
 * block builds the Companion and an entries list from values().
 */
package app.tasks;

public enum FlashMode {
    AUTO(0),
    NONE(1),
    UNKNOWN(2);
    
    private static final kotlin.enums.EnumEntries $ENTRIES;
    public static final FlashModeCompanion Companion;
    private final int raw;

    static {
        Companion = new FlashModeCompanion();
        FlashMode[] values = values();
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values);
    }

    FlashMode(int raw) {
        this.raw = raw;
    }

    public final int getRaw() {
        return this.raw;
    }
}
