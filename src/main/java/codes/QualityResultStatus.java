package codes;

/**
 * Outcome of one quality check; the service sends the ordinal.
 */
public enum QualityResultStatus {
    /**
     * Ordinals 0, 1 and 2 are the wire values; keep this order.
     */
    IMAGE_QUALITY_RESULT_STATUS_FALSE,
    IMAGE_QUALITY_RESULT_STATUS_TRUE,
    IMAGE_QUALITY_RESULT_STATUS_UNDETERMINED
}
