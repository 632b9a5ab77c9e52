package com.ralnevio.common.customization;

/**
 * A view's size in dp; 0 or less wraps the content.
 * Filled by ViewCustomizer.parseObject through the setters, one per field.
 */
public class Size {
    /**
     * Primitive, so an unset width or height is 0, which the rule above treats as wrap content.
     */
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
