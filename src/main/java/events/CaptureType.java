package events;

/**
 * Where a captured face image comes from.
 */
public enum CaptureType {
    /**
     * The only constant, so its ordinal is 0.
     */
    LIVE
}
