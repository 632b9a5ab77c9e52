package com.ralnevio.common.customization;

/**
 * Padding in dp.
 * Filled by ViewCustomizer.parseObject through the setters, one per field.
 */
public class Padding {
    /**
     * Plain ints: an unset side reads 0, the same as an explicit 0.
     */
    private int top;
    private int bottom;
    private int start;
    private int end;

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
