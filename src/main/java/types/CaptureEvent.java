package types;

/**
 * Events of a capture or liveness screen sent to the caller while it runs.
 */
public enum CaptureEvent {
    START,
    RETRY,
    PREPARING,
    PROCESSING,
    FAILED,
    SUCCESS,
    NEW_SESSION,
    NEXT_STAGE,
    SECTOR_CHANGED,
    PROGRESS,
    LOW_BRIGHTNESS,
    FIT_FACE,
    MOVE_CLOSER,
    MOVE_AWAY,
    TURN_HEAD
}
