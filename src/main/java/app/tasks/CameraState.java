/*
 * Lists camera lifecycle states, each with a fixed integer code from 0 to 5 in declaration order,
 * returned by getRaw, alongside a companion instance.
 */
package app.tasks;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CameraState {
    CLOSED(0),
    CLOSING(1),
    OPEN(2),
    OPENING(3),
    PENDING_OPEN(4),
    UNKNOWN(5);

    public static final CameraStateCompanion Companion = new CameraStateCompanion();

    private final int raw;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    CameraState(int raw) {
        this.raw = raw;
    }

    public final int getRaw() {
        return raw;
    }
}
