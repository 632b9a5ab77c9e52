/*
 * Lists camera error conditions, each carrying a fixed integer code from 0 to 7 that matches its
 * declaration position; getRaw returns that code, and a companion instance is exposed beside the
 * constants.
 */
package app.tasks;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CameraErrorCode {
    CAMERA_DISABLED(0),
    CAMERA_FATAL_ERROR(1),
    CAMERA_IN_USE(2),
    DO_NOT_DISTURB_MODE_ENABLED(3),
    MAX_CAMERAS_IN_USE(4),
    OTHER_RECOVERABLE_ERROR(5),
    STREAM_CONFIG(6),
    UNKNOWN(7);

    public static final CameraErrorCodeCompanion Companion = new CameraErrorCodeCompanion();

    private final int raw;

    /**
     * Entries view over values(), built once when the enum class initialises.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    CameraErrorCode(int raw) {
        this.raw = raw;
    }

    public final int getRaw() {
        return raw;
    }
}
