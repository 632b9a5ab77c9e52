/*
 * Holds two fixed attribute id arrays, with two entries and one entry.
 */
package app.face;

// Styleable attribute id arrays
public abstract class ThemeAttributes {
    public static final int[] overlayAttrs = {2130772174, 2130772175};
    public static final int[] buttonAttrs = {2130772176};
}
