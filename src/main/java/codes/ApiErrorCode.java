package codes;

/**
 * Quality and service error codes of the liveness API; the code sent in "code" is the ordinal, and an
 * unknown code is UNDEFINED.
 */
public enum ApiErrorCode {
    UNDEFINED,
    NO_LICENSE,
    LOW_QUALITY,
    TRACK_BREAK,
    CLOSED_EYES_DETECTED,
    HIGH_ASYMMETRY,
    FACE_OVER_EMOTIONAL,
    SUNGLASSES_DETECTED,
    SMALL_AGE,
    HEADDRESS_DETECTED,
    MEDICINE_MASK_DETECTED,
    OCCLUSION_DETECTED,
    FOREHEAD_GLASSES_DETECTED,
    MOUTH_OPENED,
    ART_MASK_DETECTED,
    NOT_MATCHED,
    IMAGES_COUNT_LIMIT_EXCEEDED,
    ELECTRONIC_DEVICE_DETECTED,
    WRONG_GEO,
    WRONG_OF,
    WRONG_VIEW;

    public static ApiErrorCode fromCode(int code) {
        // Negative codes and codes of 21 or more give UNDEFINED; for example, 2 is LOW_QUALITY.
        // Keep the constants in order, since the ordinal is the wire code.
        ApiErrorCode[] values = values();
        return code >= 0 && code < values.length ? values[code] : UNDEFINED;
    }
}
