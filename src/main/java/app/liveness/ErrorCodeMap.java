/*
 * Builds two int lookup tables once, when the class loads, and keeps them as static fields.
 */
package app.liveness;

import codes.ErrorCode;

public abstract class ErrorCodeMap {
    public ErrorCodeMap() {
    }

    /**
     * Indexed by ErrorCode ordinal; five codes get 1 to 5, e.g. FACER_NO_LICENSE maps to 2, and
     * every other slot stays 0.
     */
    public static final int[] coreErrorCodeMap = new int[ErrorCode.values().length];
    public static final int[] sdkCodeMap;

    static {
        try {
            // If a constant is absent from the ErrorCode loaded at run time, NoSuchFieldError is
            // caught and that slot keeps 0.
            coreErrorCodeMap[ErrorCode.FR_FACE_NOT_DETECTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            coreErrorCodeMap[ErrorCode.FACER_NO_LICENSE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            coreErrorCodeMap[ErrorCode.FACER_IS_NOT_INITIALIZED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            coreErrorCodeMap[ErrorCode.FACER_COMMAND_IS_NOT_SUPPORTED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            coreErrorCodeMap[ErrorCode.FACER_COMMAND_PARAMS_READ_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        // Copy of BaseCommand.codeMap; it is not read afterwards
        int[] codeMap = new int[9];
        System.arraycopy(BaseCommand.codeMap, 0, codeMap, 0, codeMap.length);
        // Nine slots; indices 0, 2, 3, 4, 6, 5 and 1 get 1 to 7 in that order, so index 6 holds 5
        // and indices 7 and 8 stay 0.
        sdkCodeMap = new int[codeMap.length];

        try {
            sdkCodeMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            sdkCodeMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            sdkCodeMap[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            sdkCodeMap[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            sdkCodeMap[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            sdkCodeMap[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            sdkCodeMap[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
