/*
 * Maps enum ordinals to switch case numbers, counting from 1, for FlashMode and AspectRatio. Each
 * slot is set inside its own try, so a constant missing at run time leaves that slot at 0 instead
 * of failing class initialization.
 */
package app.tasks;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$tasks$FlashMode = new int[FlashMode.values().length];
    public static final int[] $SwitchMap$app$tasks$AspectRatio;

    static {
        try {
            $SwitchMap$app$tasks$FlashMode[FlashMode.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$tasks$FlashMode[FlashMode.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$tasks$FlashMode[FlashMode.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // The table is sized from values() when the class loads; RATIO_DEFAULT, with ordinal 2,
        // gets case number 3.
        $SwitchMap$app$tasks$AspectRatio = new int[AspectRatio.values().length];
        try {
            $SwitchMap$app$tasks$AspectRatio[AspectRatio.RATIO16TO9.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$tasks$AspectRatio[AspectRatio.RATIO4TO3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$tasks$AspectRatio[AspectRatio.RATIO_DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$tasks$AspectRatio[AspectRatio.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
