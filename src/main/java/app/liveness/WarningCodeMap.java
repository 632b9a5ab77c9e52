/*
 * Maps WarningCode constants to the numbers 1 through 19, in the order they are listed below. The
 * table is filled once in the static block when the class loads and is read by ordinal.
 */
package app.liveness;

import codes.WarningCode;

public abstract class WarningCodeMap {
    public WarningCodeMap() {
    }

    /**
     * Sized to WarningCode.values().length; slots never assigned keep 0, so 0 means no mapping,
     * and warningCodeMap[WarningCode.SMALL_AGE.ordinal()] is 7.
     */
    public static final int[] warningCodeMap = new int[WarningCode.values().length];

    static {
        try {
            // Each assignment has its own guard, so a constant missing from the WarningCode loaded
            // at run time throws NoSuchFieldError for that entry only and the rest still fill.
            warningCodeMap[WarningCode.LOW_QUALITY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.TRACK_BREAK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.CLOSED_EYES_DETECTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.HIGH_ASYMMETRY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.FACE_OVER_EMOTIONAL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.SUNGLASSES_DETECTED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.SMALL_AGE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.HEADDRESS_DETECTED.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.MEDICINE_MASK_DETECTED.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.OCCLUSION_DETECTED.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.FOREHEAD_GLASSES_DETECTED.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.MOUTH_OPENED.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.ART_MASK_DETECTED.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.NOT_MATCHED.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.IMAGES_COUNT_LIMIT_EXCEEDED.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.ELECTRONIC_DEVICE_DETECTED.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.WRONG_GEO.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            warningCodeMap[WarningCode.WRONG_OF.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // WRONG_VIEW takes the highest value, 19; a WarningCode constant with no block of its
            // own here maps to 0.
            warningCodeMap[WarningCode.WRONG_VIEW.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
